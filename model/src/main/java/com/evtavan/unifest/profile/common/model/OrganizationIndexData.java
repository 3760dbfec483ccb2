/*
 * Stores an organization's searchable columns as a persisted entity and turns them back into an
 * OrganizationIndex. Callers fill the columns through the setters, and the name is kept as the
 * plain string of a localized value. toIndex then builds the index. It chooses the instrumented or
 * plain variant from the usage-statistics switch, resolves the source reference from the stored
 * type name, and copies only the requested properties.
 */
package com.evtavan.unifest.profile.common.model;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.apache.commons.logging.LogFactory;
import org.hibernate.annotations.Index;

@Entity
public class OrganizationIndexData extends BaseIndexData<Organization, OrganizationIndex> {
	@Transient
	private DataAggregator aggregator = null;

	public void setAggregator(DataAggregator value) {
		aggregator = value;
	}

	@Column(nullable = false)
	@Index(name = "OrganizationIndex_containerUid")
	private String containerUid;

	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String value) {
		containerUid = value;
	}

	@Column(nullable = false)
	@Index(name = "OrganizationIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		entityType = value;
	}

	@Index(name = "OrganizationIndex_code")
	private String code;

	public void setCode(String value) {
		code = value;
	}

	@Index(name = "OrganizationIndex_disabled")
	private Boolean disabled = Boolean.FALSE;
	@Lob
	@Column(length = 1073741824)
	@Index(name = "OrganizationIndex_name")
	private String name;
	@Index(name = "OrganizationIndex_inn")
	private String inn;
	@Index(name = "OrganizationIndex_kpp")
	private String kpp;

	public void setDisabled(Boolean value) {
		disabled = value;
	}

	/**
	 * Only the plain string of the localized value is stored, and a null argument is rejected
	 * because getStringValue is called on it.
	 */
	public void setName(L10nString value) {
		this.name = value.getStringValue();
	}

	public void setInn(String value) {
		inn = value;
	}

	public void setKpp(String value) {
		kpp = value;
	}

	@Override
	public OrganizationIndex toIndex(Set<String> preferredProperties) {
		OrganizationIndex index;
		// When usage statistics are enabled, the instrumented subclass is built so that the
		// index's use can be tracked.
		if (IndexUsageHandler.get().isStatEnabled())
			index = new InstrumentedOrganizationIndex(getUid());
		else
			index = new OrganizationIndex(getUid());
		// If the stored entity type cannot be resolved to a class, the index gets a null source
		// and the error is logged, but the index is still returned.
		try {
			Class<Organization> entityClass = XHelper.getClass(getEntityType());
			index.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			index.setSource(null);
			LogFactory.getLog(getClass()).error(
					"Error occured while setting source of com.evtavan.unifest.profile.common.model.OrganizationIndex",
					e);
		}
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());

		// an empty set means all properties are wanted
		if (preferredProperties.isEmpty() || preferredProperties.contains("code"))
			index.setCode(code);
		if (preferredProperties.isEmpty() || preferredProperties.contains("disabled"))
			index.setDisabled(disabled == null ? false : disabled.booleanValue());
		if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
			index.getName().setStringValue(name);
		if (preferredProperties.isEmpty() || preferredProperties.contains("inn"))
			index.setInn(inn);
		if (preferredProperties.isEmpty() || preferredProperties.contains("kpp"))
			index.setKpp(kpp);

		return index;
	}

	/**
	 * Kept only in this entity and never copied into the index.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		aggregatedData = value;
	}
}
