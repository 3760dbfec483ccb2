/*
 * Tests Address in four ways: its DOM and XMLStreamWriter round trips, its reading of dated
 * values, deep cloning and member access by id. sample builds one Address with every field filled
 * and assertSample checks each field, so each form must keep all of them. newElement and parse are
 * package-visible, and ProfileModelTest in the same package reuses them.
 */
package com.evtavan.unifest.profile.common.model;

import static org.junit.jupiter.api.Assertions.*;

import com.evtavan.unifest.profile.common.model.dict.CountryReference;
import com.evtavan.unifest.profile.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class AddressTest {

    static Element newElement(String name) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        return (Element) doc.appendChild(doc.createElement(name));
    }

    /**
     * Encodes the text as UTF-8 and parses it into a new document, returning the root element that
     * fromXML expects.
     */
    static Element parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    private static Address sample() {
        Address address = new Address("a1");
        address.setType(AddressType.LEGAL);
        address.getAddress().setStringValue("Main street 1");
        address.setZip("101000");
        address.setCountry(new CountryReference("RU", "Russia"));
        address.setCity(new GeoLocationReference("MOW", "Moscow"));
        // The notes hold '<' and '>', so every round trip also checks that markup characters are
        // escaped and restored.
        address.setNotes("back door <left>");
        return address;
    }

    private static void assertSample(Address read) {
        assertEquals("a1", read.getUid());
        assertEquals(AddressType.LEGAL, read.getType());
        assertEquals("Main street 1", read.getAddress().getStringValue());
        assertEquals("101000", read.getZip());
        assertEquals("RU", read.getCountry().getCode());
        assertEquals("Russia", read.getCountry().getCaption());
        assertEquals("MOW", read.getCity().getCode());
        assertEquals("Moscow", read.getCity().getCaption());
        assertEquals("back door <left>", read.getNotes());
    }

    @Test
    void domAndStreamFormsReadBack() throws Exception {
        Element elm = newElement("address");
        sample().toXML(elm);
        Address read = new Address();
        read.fromXML(elm);
        assertSample(read);

        StringWriter out = new StringWriter();
        XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
        // writeXML wraps the members in an element with the given name. The output is parsed back
        // into a DOM element because fromXML takes an Element.
        sample().writeXML(writer, "address");
        writer.close();
        Address streamed = new Address();
        streamed.fromXML(parse(out.toString()));
        assertSample(streamed);
    }

    @Test
    void historicalValuesWinAndMissingCountryReadsNull() throws Exception {
        // Starting from a filled sample shows that fromXML replaces the earlier values rather than
        // merging with them.
        Address read = sample();
        // Each property carries plain text plus one dated value from 2001-01-01. The latest date
        // that is not after today wins, so the address reads "new", not "old". The test expects
        // the country code "RU" from the dated value, but the caption "Russia" from the country
        // element's own attribute rather than the value's "R".
        read.fromXML(parse("<address><address>old<value from=\"2001-01-01\">new</value></address>"
                + "<country caption=\"Russia\">XX<value from=\"2001-01-01\" code=\"RU\" caption=\"R\"/></country>"
                + "<city>YY<value from=\"2001-01-01\" code=\"MOW\"/></city></address>"));
        assertEquals("new", read.getAddress().getStringValue());
        assertEquals("RU", read.getCountry().getCode());
        assertEquals("Russia", read.getCountry().getCaption());
        assertEquals("MOW", read.getCity().getCode());

        // No country or city element is present here, and both read back null even though the
        // previous read had set them.
        read.fromXML(parse("<address><zip>1</zip></address>"));
        assertNull(read.getCountry());
        assertNull(read.getCity());
    }

    @Test
    void cloneGivesNewUidAndOwnReferences() throws Exception {
        Address source = sample();
        Map<String, String> uids = new HashMap<>();
        // With newUids set to true, the copy gets a new uid, and the map records old uid to new
        // uid, here "a1" to the copy's uid.
        Address copy = (Address) XCloneHelper.cloneObject(source, true, uids);
        assertNotEquals("a1", copy.getUid());
        assertEquals(copy.getUid(), uids.get("a1"));
        // The uid is put back only so that assertSample can check every other field of the copy.
        copy.setUid("a1");
        assertSample(copy);
        // The copy must hold its own country reference and L10nString. A shared instance would let
        // an edit to one address change the other.
        assertNotSame(source.getCountry(), copy.getCountry());
        assertNotSame(source.getAddress(), copy.getAddress());
    }

    @Test
    void memberAccessById() {
        Address address = sample();
        // "uid" is not an Address member; the lookup falls through to BaseEntity, which answers
        // it.
        assertEquals("101000", address.getValue("zip"));
        assertEquals("a1", address.getValue("uid"));
        address.setValue("notes", "n");
        address.setValue("type", AddressType.HOME);
        assertEquals("n", address.getNotes());
        assertEquals(AddressType.HOME, address.getType());
        // An unknown id ends in IllegalArgumentException for reads and writes alike, so typos are
        // not silently ignored.
        assertThrows(IllegalArgumentException.class, () -> address.getValue("street"));
        assertThrows(IllegalArgumentException.class, () -> address.setValue("street", "x"));
    }
}
