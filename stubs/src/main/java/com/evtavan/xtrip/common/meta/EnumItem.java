// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.meta;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EnumItem {
    private final String displayName;
    private final Map<Locale, String> displayNames = new ConcurrentHashMap<>();

    public EnumItem(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The name put for the locale, else the default one. */
    public String getDisplayName(Locale locale) {
        return displayNames.getOrDefault(locale, displayName);
    }

    public Map<Locale, String> getDisplayNames() {
        return displayNames;
    }
}
