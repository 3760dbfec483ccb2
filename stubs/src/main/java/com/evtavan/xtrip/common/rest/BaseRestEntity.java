// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.rest;

import java.io.Serializable;

/** Base of the request and response entities: it knows no member. */
public abstract class BaseRestEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public Object getValue(String memberId) {
        throw new IllegalArgumentException("unknown memberId " + memberId);
    }

    public void setValue(String memberId, Object value) {
        throw new IllegalArgumentException("unknown memberId " + memberId);
    }
}
