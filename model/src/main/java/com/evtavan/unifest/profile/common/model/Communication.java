/*
 * Holds one contact entry: a "sense" string, a CommunicationType and a comment. Callers reach
 * fields through typed accessors or through the string-keyed getValue/setValue, which passes
 * unknown keys to BaseEntity. The entity is serialized to a DOM element or a StAX writer and read
 * back from a DOM element only; streaming reads throw. Each of these runs the superclass step
 * first and then handles sense, type and comment in that order. The serialization paths are
 * wrapped in InvocationContext enter/exit when the instance is an Identity.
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

@SuppressWarnings({"CloneableClassInSecureContext", "NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
public class Communication extends BaseEntity{

    private static final long serialVersionUID = 3440276286236280728L;
    private  String sense;
    private  CommunicationType type;
    private  String comment;


    public  String   getSense(){
        return sense;
    }

    public  void setSense(String value){
        sense = value;
    }


    public  CommunicationType getType(){
        return type;
    }

    public  void setType(CommunicationType value){
        type = value;
    }


    public  String   getComment(){
        return comment;
    }

    public  void setComment(String value){
        comment = value;
    }


    public Communication(){
    }
    public Communication(String uid){
        super(uid);
    }

    // Creates a blank Communication carrying only the given uid. Field values come later, for
    // example through copyFrom.
    public BaseEntity newInstance(String uid) {
        return new Communication(uid);
    }

    // Keys are the exact field names. Any other key is answered by BaseEntity, and a null key
    // throws NullPointerException from the String switch.
    @Override
    public Object getValue(String memberId) {
        switch (memberId){
            case "sense":
                return sense;
            case "type":
                return type;
            case "comment":
                return comment;
            default:
                return super.getValue(memberId );
        }
    }

    // Casts are checked at runtime, so a wrong value type throws ClassCastException. Null clears
    // the field.
    @Override
    public void setValue(String memberId, Object value) {
        switch (memberId){
            case "sense":
                 sense = (String)  value;
                 return;
            case "type":
                 type = (CommunicationType)  value;
                 return;
            case "comment":
                 comment = (String)  value;
                 return;
            default:
                super.setValue(memberId,value);
                return;
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The uid is applied before enter(), and exit runs in finally only if enter() accepted
        // this instance, so a failed parse does not leave the deserialize context entered.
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
            sense = XHelper.readString(elm, "sense");
            // The type is read through readEnum against CommunicationType, so the stored text must
            // match what writeEnum produces.
            type = XHelper.readEnum(elm, "type",CommunicationType.class);
            comment = XHelper.readString(elm, "comment");
        }finally {
            if(doExit){
                InvocationContext.get("entityDeserialize").exit();
            }
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Fields are written in the same order fromXML reads them. comment alone uses the extra
        // true flag, as notes does in Address.
        boolean doExit = false;
        if (this instanceof Identity) {
            doExit = InvocationContext.get("entitySerialize").enter(this);
        }
        try {
            super.toXML(elm);
            XHelper.writeString(elm, "sense", sense);
            XHelper.writeEnum(elm, "type", type);
            XHelper.writeString(elm, "comment", comment, true);
        } finally {
            if (doExit) {
                InvocationContext.get("entitySerialize").exit();
            }
        }
    }

    // Streaming deserialization is not supported for this entity.
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        // Any StAX-based read of a Communication fails here with UnsupportedOperationException, so
        // use fromXML.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        // Writes the same elements and flags as toXML, through XSHelper, so DOM and streamed
        // output match.
        boolean doExit = false;
        if (this instanceof Identity) {
            doExit = InvocationContext.get("entitySerialize").enter(this);
        }
        try {
            super.writeXMLElements(writer);
            XSHelper.writeString(writer, "sense", sense);
            XSHelper.writeEnum(writer, "type", type);
            XSHelper.writeString(writer, "comment", comment, true);
        }finally {
            if(doExit){
                InvocationContext.get("entitySerialize").exit();
            }
        }
    }

    @Override
    public void copyFrom(BaseEntity sourceEntity, boolean newUids, Map<String, String> uids) throws Exception {
        // Base fields are copied first. The three own fields are copied only when the source is a
        // Communication, and they are Strings and an enum, so sharing them gives an independent
        // copy.
        super.copyFrom(sourceEntity, newUids, uids);
        if(sourceEntity instanceof Communication) {
            Communication source = (Communication)sourceEntity;
            sense = source.sense;
            type = source.type;
            comment = source.comment;
        }
    }


}
