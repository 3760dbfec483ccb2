/*
 * Defines the country dictionary entry, which adds no fields of its own: member lookup and
 * assignment, XML reading and writing, and copying are all handed to BaseDictionary. The XML
 * methods wrap that inherited work in the shared InvocationContext scopes, and toReference turns
 * an entry into a CountryReference for use by other entities.
 */
package com.evtavan.unifest.profile.common.model.dict;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.InvocationContext;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class Country extends BaseDictionary{

	private static final long serialVersionUID = -42282966800540L;

	public Country() {
		super();
	}

	public Country(String code) {
		super(code);
	}

	/**
	 * Empty because a country has no properties beyond those of BaseDictionary.
	 */
	public static enum Property{
	}

	/**
	 * Builds a fresh Country from the code alone; no state of this instance is carried over.
	 */
	public BaseEntity newInstance(String code){
		return new Country(code);
	}

	@Override
	public Object getValue(String memberId){
		// No member ids are handled here, so every id, known or not, goes to the base class.
		switch (memberId){
		default:
			return super.getValue(memberId);
		}
	}

	@Override
	public void setValue(String memberId, Object value){
		switch (memberId){
		default:
			super.setValue(memberId, value);
		}
	}

	@Override
	public void fromXML(Element elm) throws Exception{
		// exit is called only when this call's enter returned true, and the finally block ensures
		// that happens even if the inherited read throws.
		boolean doExit = InvocationContext.get("entityDeserialize").enter(this);
		try{
			super.fromXML(elm);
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
		}finally{
			if(doExit){
				InvocationContext.get("entitySerialize").exit();
			}
		}
	}

	/**
	 * Stream-based reading is refused with UnsupportedOperationException; DOM input goes through
	 * fromXML.
	 */
	protected boolean readXMLElement(XMLStreamReader reader) throws Exception{
		throw new UnsupportedOperationException();
	}

	@Override
	protected void writeXMLElements(XMLStreamWriter writer) throws Exception{
		boolean doExit = InvocationContext.get("entitySerialize").enter(this);
		try {
			super.writeXMLElements(writer);
		}finally{
			if(doExit){
				InvocationContext.get("entitySerialize").exit();
			}
		}
	}


	@Override
	public void copyFrom(BaseEntity sourceEntity, boolean newUids, Map<String, String> uids) throws Exception {
		super.copyFrom(sourceEntity, newUids, uids);
	}

	/**
	 * Narrows the return type so callers get a CountryReference built from this entry.
	 */
	@Override
	public CountryReference toReference() {
		return new CountryReference(this);
	}
}
