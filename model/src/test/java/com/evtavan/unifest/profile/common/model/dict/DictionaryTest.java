/*
 * Tests the DOM round trips of LegalForm and Country, and the reference each one builds with
 * toReference. The code is given to the constructor when writing and comes back from the XML when
 * reading. The caption, and for LegalForm the country reference, go through the same trip.
 */
package com.evtavan.unifest.profile.common.model.dict;

import static org.junit.jupiter.api.Assertions.*;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class DictionaryTest {

	/**
	 * A local copy, because AddressTest's helper is package-visible and this test is in another
	 * package.
	 */
	private static Element newElement(String name) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		return (Element) doc.appendChild(doc.createElement(name));
	}

	@Test
	void legalFormRoundTripsWithCountry() throws Exception {
		LegalForm form = new LegalForm("LLC");
		form.setCaption("Limited liability company");
		form.setCountry(new CountryReference("RU", "Russia"));
		Element elm = newElement("legalForm");
		form.toXML(elm);
		LegalForm read = new LegalForm();
		read.fromXML(elm);
		assertEquals("LLC", read.getCode());
		assertEquals("Limited liability company", read.getCaption());
		assertEquals("RU", read.getCountry().getCode());
		assertEquals("Russia", read.getCountry().getCaption());

		// The reference carries the code, the caption and the dictionary class as its type.
		LegalFormReference reference = read.toReference();
		assertEquals("LLC", reference.getCode());
		assertEquals("Limited liability company", reference.getCaption());
		assertEquals(LegalForm.class, reference.getType());
	}

	@Test
	void countryRoundTripsAndGivesItsReference() throws Exception {
		Country country = new Country("RU");
		country.setCaption("Russia");
		Element elm = newElement("country");
		country.toXML(elm);
		Country read = new Country();
		read.fromXML(elm);
		assertEquals("RU", read.getCode());
		assertEquals("Russia", read.getCaption());

		// The reference is built from the instance that was read back, so it also checks that the
		// code and caption were restored.
		CountryReference reference = read.toReference();
		assertEquals("RU", reference.getCode());
		assertEquals("Russia", reference.getCaption());
		assertEquals(Country.class, reference.getType());
	}
}
