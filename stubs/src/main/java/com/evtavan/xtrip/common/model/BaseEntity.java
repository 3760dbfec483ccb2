// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.io.Serializable;
import java.util.Map;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Entity with a uid. Subclasses add their members to the member-id access, the XML forms and the
 * copy, each calling this class first.
 */
public abstract class BaseEntity implements Serializable, Identity {
    private static final long serialVersionUID = 1L;
    private String uid;

    public BaseEntity() {
    }

    public BaseEntity(String uid) {
        this.uid = uid;
    }

    public abstract BaseEntity newInstance(String uid);

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setUid(String value) {
        uid = value;
    }

    public Object getValue(String memberId) {
        if ("uid".equals(memberId))
            return uid;
        throw new IllegalArgumentException("unknown memberId " + memberId);
    }

    public void setValue(String memberId, Object value) {
        if (!"uid".equals(memberId))
            throw new IllegalArgumentException("unknown memberId " + memberId);
        uid = (String) value;
    }

    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "uid", uid);
    }

    public void fromXML(Element elm) throws Exception {
        String value = XHelper.readString(elm, "uid");
        uid = value != null ? value : XHelper.readString(elm, "@uid");
    }

    /** Writes this entity as the element elementName. */
    public void writeXML(XMLStreamWriter writer, String elementName) throws Exception {
        writer.writeStartElement(elementName);
        writeXMLElements(writer);
        writer.writeEndElement();
    }

    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        XSHelper.writeString(writer, "uid", uid);
    }

    /** Nothing to copy at this level: the copy keeps the uid that newInstance gave it. */
    public void copyFrom(BaseEntity sourceEntity, boolean newUids, Map<String, String> uids) throws Exception {
    }
}
