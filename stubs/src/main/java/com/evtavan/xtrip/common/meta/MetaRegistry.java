// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.meta;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The one registry of metadata; whoever loads the metadata fills its maps. */
public final class MetaRegistry {
    private static final MetaRegistry INSTANCE = new MetaRegistry();
    private final Map<String, EnumType> enums = new ConcurrentHashMap<>();

    public static MetaRegistry get() {
        return INSTANCE;
    }

    /** Enum class name to its type. */
    public Map<String, EnumType> getEnums() {
        return enums;
    }
}
