/*
 * Lists the communication channel kinds and renders each as display text from the MetaRegistry
 * enum metadata, falling back to the constant name.
 */
package com.evtavan.unifest.profile.common.model;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

public enum CommunicationType implements LocaleString{
    WORK_PHONE,
    HOME_PHONE,
    FAX,
    MOBILE_PHONE,
    EMAIL,
    WEB_SITE,
    ;

    /**
     * Looks up the enum by class name, then the item by name(). A null locale selects the default
     * display name.
     */
    public String toString(Locale locale) {
        EnumType et = MetaRegistry.get().getEnums().get(this.getClass().getName());
        if(et == null)
            return name();
        EnumItem ei = et.getItems().get(name());
        return ei == null ? name() : locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }

    /**
     * Returns display text rather than the constant name, so parse with name(), not with this.
     */
    @Override
    public String toString() {
        return toString(null);
    }
}
