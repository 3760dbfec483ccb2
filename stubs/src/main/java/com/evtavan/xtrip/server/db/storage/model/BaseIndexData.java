// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Stored, searchable copy of an entity E, from which an index object I is built. */
@MappedSuperclass
public abstract class BaseIndexData<E extends BaseEntity, I> implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    private String uid;
    private String navigationKey;
    @Temporal(TemporalType.TIMESTAMP)
    private Date modified;
    private String referenceCaption;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    public String getNavigationKey() {
        return navigationKey;
    }

    public void setNavigationKey(String value) {
        navigationKey = value;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date value) {
        modified = value;
    }

    public String getReferenceCaption() {
        return referenceCaption;
    }

    public void setReferenceCaption(String value) {
        referenceCaption = value;
    }

    /** An empty set means every property. */
    public abstract I toIndex(Set<String> preferredProperties);
}
