// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.util;

import com.evtavan.xtrip.common.model.BaseEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.UUID;

public final class XCloneHelper {
    /**
     * An entity is copied into newInstance(uid) by copyFrom; with newUids it gets a new random uid
     * and old -> new goes into uids. Any other value is deep-copied through serialization.
     */
    public static Object cloneObject(Object value, boolean newUids, Map<String, String> uids) throws Exception {
        if (value == null)
            return null;
        if (value instanceof BaseEntity) {
            BaseEntity source = (BaseEntity) value;
            String uid = source.getUid();
            if (newUids) {
                uid = UUID.randomUUID().toString();
                uids.put(source.getUid(), uid);
            }
            BaseEntity copy = source.newInstance(uid);
            copy.copyFrom(source, newUids, uids);
            return copy;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }
}
