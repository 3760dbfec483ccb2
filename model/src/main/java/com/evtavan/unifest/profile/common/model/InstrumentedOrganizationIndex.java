/*
 * Extends OrganizationIndex so that each read of code, disabled, name, inn and kpp, and each
 * string-keyed getValue call, first reports a retrieval to IndexUsageHandler and then returns the
 * inherited value unchanged. Every report names OrganizationIndex rather than this subclass, so
 * statistics are grouped under the plain index class.
 */
package com.evtavan.unifest.profile.common.model;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * Class usage statistics consumer
 */
@SuppressWarnings({"CloneableClassInSecureContext",
        "NonFinalFieldReferenceInEquals",
        "NonFinalFieldReferencedInHashCode",
        "NullableProblems",
        "DeserializableClassInSecureContext",
        "SerializableClassWithOldVersionUID",
        "EqualsAndHashcode"})
public class InstrumentedOrganizationIndex extends OrganizationIndex {

    private static final long serialVersionUID = -5659150886665822843L;

    // The uid is passed straight to OrganizationIndex. No other constructor is declared, so every
    // instance needs a uid.
    public InstrumentedOrganizationIndex(String uidValue) {
        super(uidValue);
    }

    @Override
    public String getCode() {
        // Reports under the same key the reflective getValue uses for this member, so direct and
        // keyed reads count together.
        IndexUsageHandler.get().statRetrieving("com.evtavan.unifest.profile.common.model.OrganizationIndex", "code");
        return super.getCode();
    }

    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.unifest.profile.common.model.OrganizationIndex", "disabled");
        return super.isDisabled();
    }

    @Override
    public L10nString getName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.unifest.profile.common.model.OrganizationIndex", "name");
        return super.getName();
    }

    @Override
    public String getInn() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.unifest.profile.common.model.OrganizationIndex", "inn");
        return super.getInn();
    }

    @Override
    public String getKpp() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.unifest.profile.common.model.OrganizationIndex", "kpp");
        return super.getKpp();
    }

    @Override
    public Object getValue(String memberId) {
        // The key is reported exactly as given before delegating, including keys that
        // OrganizationIndex may not recognise.
        IndexUsageHandler.get().statRetrieving("com.evtavan.unifest.profile.common.model.OrganizationIndex", memberId);
        return super.getValue(memberId);
    }

}
