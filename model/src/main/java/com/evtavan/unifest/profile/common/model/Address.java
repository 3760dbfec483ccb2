/*
 * Holds one address: a kind, a localized address text, a zip code, country and city dictionary
 * references, and free-form notes. Callers reach fields either through typed accessors or through
 * the string-keyed getValue/setValue pair, which passes unknown keys to BaseEntity. The entity
 * goes to XML through a DOM element (toXML) or a StAX writer (writeXMLElements), and comes back
 * only from a DOM element (fromXML). Each of these runs the superclass step first and then handles
 * its own fields in the same order, wrapped in an InvocationContext enter/exit when the instance
 * is an Identity. copyFrom deep-copies the reference-typed fields through XCloneHelper.
 */
package com.evtavan.unifest.profile.common.model;

import com.evtavan.unifest.profile.common.model.dict.Country;
import com.evtavan.unifest.profile.common.model.dict.CountryReference;
import com.evtavan.unifest.profile.common.model.dict.GeoLocation;
import com.evtavan.unifest.profile.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.HistoricalValue;
import com.evtavan.xtrip.common.model.HistoricalValueHelper;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.InvocationContext;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

@SuppressWarnings({"CloneableClassInSecureContext", "NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
public class Address extends BaseEntity{

    private static final long serialVersionUID = -4243616623295397968L;
    private  AddressType type;
    public  AddressType getType(){
        return  type;
    }

    public  void setType(AddressType value){
        type = value;
    }
    // Starts as an empty L10nString, so a freshly built Address returns a non-null value from
    // getAddress. There is no setter: callers edit the returned object in place, or replace it
    // through setValue, fromXML or copyFrom, any of which can leave it null.
    private L10nString address=new L10nString();
    private  String zip;
    // Holds a code plus caption. fromXML always rebuilds it as a CountryReference, and the writers
    // tag it with that class name.
    private  DictionaryReference<Country> country;
    // Same shape as country, rebuilt and tagged as a GeoLocationReference.
    private  DictionaryReference<GeoLocation> city;
    private  String notes;


    public  L10nString   getAddress(){
        return address;
    }


    public  String   getZip(){
        return zip;
    }

    public  void setZip(String value){
        zip = value;
    }


    public  DictionaryReference<Country> getCountry(){
        return country;
    }

    public  void setCountry(DictionaryReference<Country> value){
        country = value;
    }


    public  DictionaryReference<GeoLocation> getCity(){
        return city;
    }

    public  void setCity(DictionaryReference<GeoLocation> value){
        city = value;
    }


    public  String   getNotes(){
        return notes;
    }

    public  void setNotes(String value){
        notes = value;
    }


    public Address(){
    }
    public Address(String uid){
        super(uid);
    }

    // Creates a blank Address carrying only the given uid. No field values are copied, so pair it
    // with copyFrom when a duplicate is needed.
    public BaseEntity newInstance(String uid) {
        return new Address(uid);
    }

    // Keys match the field names exactly and are case-sensitive. Any other key, for example "uid",
    // is answered by BaseEntity. A null memberId throws NullPointerException, because Java switch
    // on a null String does.
    @Override
    public Object getValue(String memberId) {
        switch (memberId){
            case "type":
                return type;
            case "address":
                return address;
            case "zip":
                return zip;
            case "country":
                return country;
            case "city":
                return city;
            case "notes":
                return notes;
            default:
                return super.getValue(memberId );
        }
    }

    // Each cast checks the value's type at runtime, so a wrong type throws ClassCastException. For
    // country and city only the raw DictionaryReference type is checked, so a reference of the
    // wrong dictionary is accepted here. Null is accepted for every key.
    @Override
    public void setValue(String memberId, Object value) {
        switch (memberId){
            case "type":
                 type = (AddressType)  value;
                 return;
            case "address":
                 address = (L10nString)  value;
                 return;
            case "zip":
                 zip = (String)  value;
                 return;
            case "country":
                 country = (DictionaryReference<Country>)  value;
                 return;
            case "city":
                 city = (DictionaryReference<GeoLocation>)  value;
                 return;
            case "notes":
                 notes = (String)  value;
                 return;
            default:
                super.setValue(memberId,value);
                return;
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // doExit becomes true only if enter() accepts this instance. Exit runs only in that case
        // and sits in finally, so the context is unwound even when parsing throws.
        boolean doExit = false;
        if(this instanceof Identity){
            // The uid is taken from a "uid" child first and from the "@uid" path only when that
            // read gives null. It is set before enter() so the context sees the final uid.
            String value = XHelper.readString(elm, "uid");
            if(value == null)
                value = XHelper.readString(elm, "@uid");
            if(value != null)
                setUid(value);
            doExit = InvocationContext.get("entityDeserialize").enter(this);
        }
        try{
            super.fromXML(elm);
            type = XHelper.readEnum(elm, "type",AddressType.class);
            List<HistoricalValue<L10nString>> addressValues = new ArrayList<>();
            HistoricalValueHelper.readHistoricalLocalizableProperty(elm, "address", addressValues);
            // A non-null current value from the historical list wins. Otherwise the plain
            // localized "address" value is read, so documents with and without history are both
            // accepted.
            if (HistoricalValueHelper.getValue(addressValues) != null) {
                address = HistoricalValueHelper.getValue(addressValues);
            } else {
                address = XHelper.readLocalizationString(elm, "address");
            }
            zip = XHelper.readString(elm, "zip");
            String countryCode = null;
            // The creator below turns each historical code/caption pair into a CountryReference.
            // Only the code of the current value is used afterwards.
            List<HistoricalValue<DictionaryReference<Country>>> countryValues = new ArrayList<HistoricalValue<DictionaryReference<Country>>>();
            HistoricalValueHelper.readHistoricalDictProperty(elm, "country", countryValues, new HistoricalValueHelper.DictionaryReferenceCreator<DictionaryReference<Country>>() {

                @Override
                public CountryReference createDictElement(String code, String caption) {
                    CountryReference item = new CountryReference();
                    item.setCode(code);
                    item.setCaption(caption);
                    return item;
                }
            });
            if (HistoricalValueHelper.getValue(countryValues) != null) {
                countryCode = HistoricalValueHelper.getValue(countryValues).getCode();
            } else {
                countryCode = XmlUtil.getValue(elm, "country");
            }
            // The caption always comes from the "country@caption" path, not from the historical
            // entry. For example, code "DE" with caption "Germany" gives a new
            // CountryReference("DE", "Germany"). When no code is found, country is reset to null
            // even if it was set before, so an absent element clears it.
            if(countryCode != null)
                country = new CountryReference(countryCode, XmlUtil.getValue(elm, "country@caption"));
            else
                country = null;
            String cityCode = null;
            // Mirrors the country steps, building GeoLocationReference items and reading the
            // caption from "city@caption". A missing code leaves city null.
            List<HistoricalValue<DictionaryReference<GeoLocation>>> cityValues = new ArrayList<HistoricalValue<DictionaryReference<GeoLocation>>>();
            HistoricalValueHelper.readHistoricalDictProperty(elm, "city", cityValues, new HistoricalValueHelper.DictionaryReferenceCreator<DictionaryReference<GeoLocation>>() {

                @Override
                public GeoLocationReference createDictElement(String code, String caption) {
                    GeoLocationReference item = new GeoLocationReference();
                    item.setCode(code);
                    item.setCaption(caption);
                    return item;
                }
            });
            if (HistoricalValueHelper.getValue(cityValues) != null) {
                cityCode = HistoricalValueHelper.getValue(cityValues).getCode();
            } else {
                cityCode = XmlUtil.getValue(elm, "city");
            }
            if(cityCode != null)
                city = new GeoLocationReference(cityCode, XmlUtil.getValue(elm, "city@caption"));
            else
                city = null;
            notes = XHelper.readString(elm, "notes");
        }finally {
            if(doExit){
                InvocationContext.get("entityDeserialize").exit();
            }
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Uses the "entitySerialize" context, separate from the one fromXML uses, with the same
        // rule that exit runs only after an accepted enter.
        boolean doExit = false;
        if (this instanceof Identity) {
            doExit = InvocationContext.get("entitySerialize").enter(this);
        }
        try {
            super.toXML(elm);
            XHelper.writeEnum(elm, "type", type);
            XHelper.writeLocalizationString(elm, "address", address);
            XHelper.writeString(elm, "zip", zip);
            // A null reference writes no element at all, which fromXML reads back as null.
            // Otherwise the element text is the code, the class attribute names the concrete
            // reference type, and the caption is written only when it is not blank.
            if (country != null) {
                Element countryElm = XHelper.writeString(elm, "country", country.getCode());
                countryElm.setAttribute("class", "com.evtavan.unifest.profile.common.model.dict.CountryReference");
                if(!TextUtil.isBlank(country.getCaption()))
                    countryElm.setAttribute("caption", country.getCaption());
            }
            if (city != null) {
                Element cityElm = XHelper.writeString(elm, "city", city.getCode());
                cityElm.setAttribute("class", "com.evtavan.unifest.profile.common.model.dict.GeoLocationReference");
                if(!TextUtil.isBlank(city.getCaption()))
                    cityElm.setAttribute("caption", city.getCaption());
            }
            XHelper.writeString(elm, "notes", notes, true);
        } finally {
            if (doExit) {
                InvocationContext.get("entitySerialize").exit();
            }
        }
    }

    // Streaming deserialization is not supported for this entity.
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        // Writes the same elements in the same order as toXML, through XSHelper on a StAX writer,
        // so the DOM and streamed outputs agree.
        boolean doExit = false;
        if (this instanceof Identity) {
            doExit = InvocationContext.get("entitySerialize").enter(this);
        }
        try {
            super.writeXMLElements(writer);
            XSHelper.writeEnum(writer, "type", type);
            XSHelper.writeLocalizationString(writer, "address", address);
            XSHelper.writeString(writer, "zip", zip);
            if (country != null) {
                // A fresh attribute map is built per reference. HashMap gives no fixed attribute
                // order in the output.
                Map<String, String> attributes = new HashMap<String, String>();
                attributes.put("class", "com.evtavan.unifest.profile.common.model.dict.CountryReference");
                if(!TextUtil.isBlank(country.getCaption()))
                    attributes.put("caption",country.getCaption());
                XSHelper.writeString(writer, "country", country.getCode(), attributes);
            }
            if (city != null) {
                Map<String, String> attributes = new HashMap<String, String>();
                attributes.put("class", "com.evtavan.unifest.profile.common.model.dict.GeoLocationReference");
                if(!TextUtil.isBlank(city.getCaption()))
                    attributes.put("caption",city.getCaption());
                XSHelper.writeString(writer, "city", city.getCode(), attributes);
            }
            XSHelper.writeString(writer, "notes", notes, true);
        }finally {
            if(doExit){
                InvocationContext.get("entitySerialize").exit();
            }
        }
    }

    @Override
    public void copyFrom(BaseEntity sourceEntity, boolean newUids, Map<String, String> uids) throws Exception {
        // Base fields are copied first. If the source is not an Address, only those base fields
        // change and this class's fields keep their current values.
        super.copyFrom(sourceEntity, newUids, uids);
        if(sourceEntity instanceof Address) {
            Address source = (Address)sourceEntity;
            // type, zip and notes are an enum and Strings, which are immutable, so sharing them
            // with the source is enough. The three reference fields are cloned instead, with
            // newUids and uids passed along unchanged.
            type = source.type;
            address=(L10nString)  XCloneHelper.cloneObject(source.address, newUids, uids);
            zip = source.zip;
            country=(DictionaryReference<Country>)  XCloneHelper.cloneObject(source.country, newUids, uids);
            city=(DictionaryReference<GeoLocation>)  XCloneHelper.cloneObject(source.city, newUids, uids);
            notes = source.notes;
        }
    }


}
