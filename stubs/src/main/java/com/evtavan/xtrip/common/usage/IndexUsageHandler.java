// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.usage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts the reads of index members, by class name and member id. */
public final class IndexUsageHandler {
    private static final IndexUsageHandler INSTANCE = new IndexUsageHandler();
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private volatile boolean statEnabled;

    public static IndexUsageHandler get() {
        return INSTANCE;
    }

    public boolean isStatEnabled() {
        return statEnabled;
    }

    public void setStatEnabled(boolean value) {
        statEnabled = value;
    }

    public void statRetrieving(String className, String memberId) {
        counts.computeIfAbsent(className + "#" + memberId, k -> new AtomicInteger()).incrementAndGet();
    }

    public int getCount(String className, String memberId) {
        AtomicInteger count = counts.get(className + "#" + memberId);
        return count == null ? 0 : count.get();
    }
}
