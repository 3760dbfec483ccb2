// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model;

import java.io.Serializable;

/** Points to an entity by uid and type, with a caption to show. */
public class EntityReference implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String uid;
    private final Class<?> type;
    private final String caption;

    public EntityReference(String uid, Class<?> type, String caption) {
        this.uid = uid;
        this.type = type;
        this.caption = caption;
    }

    public String getUid() {
        return uid;
    }

    public Class<?> getType() {
        return type;
    }

    public String getCaption() {
        return caption;
    }
}
