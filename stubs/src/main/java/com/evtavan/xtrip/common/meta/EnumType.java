// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.meta;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EnumType {
    private final Map<String, EnumItem> items = new ConcurrentHashMap<>();

    /** Constant name to its item. */
    public Map<String, EnumItem> getItems() {
        return items;
    }
}
