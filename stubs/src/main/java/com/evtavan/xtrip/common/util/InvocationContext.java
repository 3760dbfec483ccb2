// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Objects being processed in one named context of the current thread; enter refuses an object that
 * is already entered, so a caller can tell a nested pass over the same object.
 */
public final class InvocationContext {
    private static final ThreadLocal<Map<String, InvocationContext>> CONTEXTS = ThreadLocal.withInitial(HashMap::new);
    private final List<Object> entered = new ArrayList<>();

    public static InvocationContext get(String name) {
        return CONTEXTS.get().computeIfAbsent(name, n -> new InvocationContext());
    }

    public boolean enter(Object obj) {
        for (Object o : entered)
            if (o == obj)
                return false;
        entered.add(obj);
        return true;
    }

    public void exit() {
        entered.remove(entered.size() - 1);
    }
}
