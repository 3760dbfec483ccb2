// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.util;

public final class TextUtil {
    public static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }
}
