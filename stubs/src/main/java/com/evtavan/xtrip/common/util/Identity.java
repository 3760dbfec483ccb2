// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.util;

public interface Identity {
    String getUid();

    void setUid(String uid);
}
