/*
 * Defines the legal form dictionary entry, which extends BaseLegalForm with one optional reference
 * to a Country. That reference is reachable through typed accessors and through the string-keyed
 * getValue and setValue under the id country. It is stored in XML as a country element whose text
 * is the code and whose caption attribute holds the caption. Each XML method runs the inherited
 * handling first and then the country step, inside the InvocationContext scope for its direction,
 * and copyFrom clones the reference from another LegalForm.
 */
package com.evtavan.unifest.profile.common.model.dict;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.HistoricalValue;
import com.evtavan.xtrip.common.model.HistoricalValueHelper;
import com.evtavan.xtrip.common.model.dict.BaseLegalForm;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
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

public class LegalForm extends BaseLegalForm{

	private static final long serialVersionUID = 4378555015848912778L;

	public LegalForm() {
		super();
	}

	public LegalForm(String code) {
		super(code);
	}

	/**
	 * Lists the one member id this class adds; the name matches the string handled in getValue and
	 * setValue.
	 */
	public static enum Property{
		country
	}

	/**
	 * Null when no country is set; neither writer then emits a country element.
	 */
	private DictionaryReference<Country> country;

	public DictionaryReference<Country> getCountry(){
		return country;
	}

	public void setCountry(DictionaryReference<Country> value) {
		this.country = value;
	}

	public BaseEntity newInstance(String code){
		return new LegalForm(code);
	}

	@Override
	public Object getValue(String memberId){
		switch (memberId){
			case "country":
				return country;
			default:
				return super.getValue(memberId);
		}
	}

	@Override
	public void setValue(String memberId, Object value){
		switch (memberId){
			case "country":
				// The cast is unchecked against the type argument, so only a value that is not a
				// DictionaryReference fails here with ClassCastException; null clears the country.
				this.country = (DictionaryReference<Country>) value;
				break;
			default:
				super.setValue(memberId, value);
		}
	}

	@Override
	public void fromXML(Element elm) throws Exception{
		boolean doExit = InvocationContext.get("entityDeserialize").enter(this);
		try{
			super.fromXML(elm);
			// The code is taken first from the historical form of the country element and, when
			// that yields no value, from the element's plain text.
			String dictCode = null;
			List<HistoricalValue<DictionaryReference<Country>>> countryValues = new ArrayList<>();
				// Each historical entry is turned into a CountryReference carrying the code and
				// caption read for that entry.
				HistoricalValueHelper.readHistoricalDictProperty(elm, "country", countryValues, new HistoricalValueHelper.DictionaryReferenceCreator<DictionaryReference<Country>>(){
					@Override
					public CountryReference createDictElement(String code, String caption){
						CountryReference item = new CountryReference();
						item.setCode(code);
						item.setCaption(caption);
        				return item;
					}
				});
				// Only the code of the resolved historical value is kept; its caption is not used
				// below.
				if(HistoricalValueHelper.getValue(countryValues) != null) {
				dictCode = HistoricalValueHelper.getValue(countryValues).getCode();
				} else {
				dictCode = XmlUtil.getValue(elm, "country");
				}			if(dictCode != null){
				// The caption always comes from the caption attribute of the country element,
				// whichever path supplied the code.
				country = new CountryReference(dictCode, XmlUtil.getValue(elm,"country@caption"));
			}else{
				// Clears any earlier country, so reading into a reused instance does not keep a
				// stale value.
				country = null;
			}
		}finally{
			if(doExit){
				InvocationContext.get("entityDeserialize").exit();
			}
		}
	}

	@Override
	public void toXML(Element elm) throws Exception{
		boolean doExit = InvocationContext.get("entitySerialize").enter(this);
		try {
			super.toXML(elm);
			// For a null country nothing is written, so the output has no country element.
			if(country != null){
				Element countryElement =	XHelper.writeString(elm, "country", country.getCode());
				// The class attribute always names CountryReference, whatever DictionaryReference
				// subclass the field holds.
				countryElement.setAttribute("class", "com.evtavan.unifest.profile.common.model.dict.CountryReference");
				// A blank caption is left out rather than written as an empty attribute.
				if(!TextUtil.isBlank(country.getCaption())) {
					countryElement.setAttribute("caption", country.getCaption());
				}
							}
		}finally{
			if(doExit){
				InvocationContext.get("entitySerialize").exit();
			}
		}
	}

	protected boolean readXMLElement(XMLStreamReader reader) throws Exception{
		throw new UnsupportedOperationException();
	}

	@Override
	protected void writeXMLElements(XMLStreamWriter writer) throws Exception{
		boolean doExit = InvocationContext.get("entitySerialize").enter(this);
		try {
			super.writeXMLElements(writer);
			// Emits the same shape as toXML, code as text plus the class and optional caption
			// attributes, so the DOM and streaming outputs agree.
			if(country != null){
			Map<String, String> attributes = new HashMap<>();
			attributes.put("class", "com.evtavan.unifest.profile.common.model.dict.CountryReference");
				if(!TextUtil.isBlank(country.getCaption())) {
				attributes.put("caption", country.getCaption());
				}
				XSHelper.writeString(writer, "country", country.getCode(), attributes);
							}
		}finally{
			if(doExit){
				InvocationContext.get("entitySerialize").exit();
			}
		}
	}


	@Override
	public void copyFrom(BaseEntity sourceEntity, boolean newUids, Map<String, String> uids) throws Exception {
		super.copyFrom(sourceEntity, newUids, uids);
		// Only a LegalForm source supplies a country; for any other source the inherited copy runs
		// and this instance's country stays as it was.
		if(sourceEntity instanceof LegalForm) {
			LegalForm source = (LegalForm) sourceEntity;
			// The reference is cloned with the same newUids flag and uids map that the inherited
			// copy received.
			country = (DictionaryReference<Country>) XCloneHelper.cloneObject(source.country, newUids, uids);
				}
	}

	@Override
	public LegalFormReference toReference() {
		return new LegalFormReference(this);
	}
}
