/*
 * Abstract entity that adds a code and a disabled flag to BaseEntity. It follows the same pattern
 * as the concrete entities: string-keyed getValue/setValue with fallback to BaseEntity, DOM read
 * and write, StAX write only, and copyFrom. Each of these steps runs the BaseEntity step before
 * handling code and disabled. The serialization steps are wrapped in InvocationContext enter/exit
 * when the runtime instance is an Identity, so the check depends on the subclass.
 */
package com.evtavan.unifest.profile.common.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.InvocationContext;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public  abstract  class BaseProfile extends BaseEntity{

    private static final long serialVersionUID = 4568987648503209948L;
    private  String code;
    /**
     * A primitive flag, so it is false until set or read.
     */
    private  boolean disabled;


    public  String   getCode(){
        return code;
    }

    public  void setCode(String value){
        code = value;
    }


    public  boolean isDisabled(){
        return disabled;
    }

    public  void setDisabled(boolean value){
        disabled = value;
    }


    public BaseProfile(){
    }
    public BaseProfile(String uid){
        super(uid);
    }

    @Override
    public Object getValue(String memberId) {
        // The "disabled" key returns a boxed Boolean, never null.
        switch (memberId){
            case "code":
                return code;
            case "disabled":
                return disabled;
            default:
                return super.getValue(memberId );
        }
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Assigning "disabled" unboxes the value, so passing null throws NullPointerException and
        // passing a non-Boolean throws ClassCastException.
        switch (memberId){
            case "code":
                 code = (String)  value;
                 return;
            case "disabled":
                 disabled = (Boolean)  value;
                 return;
            default:
                super.setValue(memberId,value);
                return;
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The uid is read only for Identity instances, from "uid" first and "@uid" second. Exit
        // runs in finally and only after enter() returned true.
        boolean doExit = false;
        if(this instanceof Identity){
            String value = XHelper.readString(elm, "uid");
            if(value == null)
                value = XHelper.readString(elm, "@uid");
            if(value != null)
                setUid(value);
            doExit = InvocationContext.get("entityDeserialize").enter(this);
        }
        try{
            super.fromXML(elm);
            code = XHelper.readString(elm, "code");
            // A missing "disabled" element yields false, matching the field's default, so older
            // documents without it load as enabled.
            disabled = XHelper.readBoolean(elm, "disabled",false);
        }finally {
            if(doExit){
                InvocationContext.get("entityDeserialize").exit();
            }
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        boolean doExit = false;
        if (this instanceof Identity) {
            doExit = InvocationContext.get("entitySerialize").enter(this);
        }
        try {
            super.toXML(elm);
            XHelper.writeString(elm, "code", code);
            XHelper.writeBoolean(elm, "disabled", disabled);
        } finally {
            if (doExit) {
                InvocationContext.get("entitySerialize").exit();
            }
        }
    }

    // Streaming deserialization is not supported for this entity.
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        // Any streaming read that reaches this entity fails with UnsupportedOperationException, so
        // profiles must be loaded through fromXML.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        boolean doExit = false;
        if (this instanceof Identity) {
            doExit = InvocationContext.get("entitySerialize").enter(this);
        }
        try {
            super.writeXMLElements(writer);
            XSHelper.writeString(writer, "code", code);
            XSHelper.writeBoolean(writer, "disabled", disabled);
        }finally {
            if(doExit){
                InvocationContext.get("entitySerialize").exit();
            }
        }
    }

    @Override
    public void copyFrom(BaseEntity sourceEntity, boolean newUids, Map<String, String> uids) throws Exception {
        // When the source is not a BaseProfile, only the BaseEntity fields are copied. code and
        // disabled are immutable values, so plain assignment is a full copy.
        super.copyFrom(sourceEntity, newUids, uids);
        if(sourceEntity instanceof BaseProfile) {
            BaseProfile source = (BaseProfile)sourceEntity;
            code = source.code;
            disabled = source.disabled;
        }
    }


}
