// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/** Dictionary entry: its code is its uid, and it has a caption. */
public abstract class BaseDictionary extends BaseEntity {
    private static final long serialVersionUID = 1L;
    private String caption;

    public BaseDictionary() {
    }

    public BaseDictionary(String code) {
        super(code);
    }

    public String getCode() {
        return getUid();
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    public abstract DictionaryReference<?> toReference();

    @Override
    public Object getValue(String memberId) {
        return "caption".equals(memberId) ? caption : super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("caption".equals(memberId))
            caption = (String) value;
        else
            super.setValue(memberId, value);
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "caption", caption);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        caption = XHelper.readString(elm, "caption");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        super.writeXMLElements(writer);
        XSHelper.writeString(writer, "caption", caption);
    }

    @Override
    public void copyFrom(BaseEntity sourceEntity, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(sourceEntity, newUids, uids);
        if (sourceEntity instanceof BaseDictionary)
            caption = ((BaseDictionary) sourceEntity).caption;
    }
}
