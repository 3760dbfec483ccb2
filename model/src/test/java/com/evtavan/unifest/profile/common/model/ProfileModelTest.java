/*
 * Tests the XML round trip of Communication, including its comment written as CDATA, and the round
 * trip of Organization through BaseProfile. It also tests how AddressType and CommunicationType
 * get display names from MetaRegistry. The element helpers come from AddressTest.
 */
package com.evtavan.unifest.profile.common.model;

import static org.junit.jupiter.api.Assertions.*;

import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;

class ProfileModelTest {

    @Test
    void communicationRoundTripsWithCommentAsCdata() throws Exception {
        Communication communication = new Communication("c1");
        communication.setSense("+7 495 000");
        communication.setType(CommunicationType.WORK_PHONE);
        communication.setComment("after <10>");
        Element elm = AddressTest.newElement("communication");
        communication.toXML(elm);
        // The comment text holds '<' and '>', and it must be written as a CDATA section, not as
        // escaped text.
        assertTrue(elm.getElementsByTagName("comment").item(0).getFirstChild() instanceof CDATASection);

        Communication read = new Communication();
        read.fromXML(elm);
        assertEquals("c1", read.getUid());
        assertEquals("+7 495 000", read.getSense());
        assertEquals(CommunicationType.WORK_PHONE, read.getType());
        assertEquals("after <10>", read.getComment());
    }

    @Test
    void organizationRoundTripsThroughBaseProfile() throws Exception {
        Organization organization = new Organization("o1");
        organization.setCode("ORG");
        organization.setDisabled(true);
        Element elm = AddressTest.newElement("organization");
        organization.toXML(elm);
        Organization read = new Organization();
        read.fromXML(elm);
        assertEquals("o1", read.getUid());
        assertEquals("ORG", read.getCode());
        assertTrue(read.isDisabled());

        // This is a second read into the same object. The uid comes from the attribute, because
        // BaseEntity.fromXML falls back to it when there is no uid child. The flag turns false
        // because the XML lacks it, not because it keeps the earlier true.
        read.fromXML(AddressTest.parse("<organization uid=\"o2\"><code>X</code></organization>"));
        assertEquals("o2", read.getUid());
        assertFalse(read.isDisabled());
    }

    @Test
    void enumDisplayNamesComeFromMetaRegistry() {
        EnumItem item = new EnumItem("Legal address");
        item.getDisplayNames().put(Locale.GERMAN, "Rechtsadresse");
        EnumType type = new EnumType();
        type.getItems().put("LEGAL", item);
        // MetaRegistry is a process-wide singleton, so this registration stays for any later test
        // in the same JVM.
        MetaRegistry.get().getEnums().put(AddressType.class.getName(), type);

        // Without a locale, the item's default display name is used.
        assertEquals("Legal address", AddressType.LEGAL.toString());
        assertEquals("Rechtsadresse", AddressType.LEGAL.toString(Locale.GERMAN));
        // HOME has no item in the registered type, and the expected result is the constant name.
        assertEquals("HOME", AddressType.HOME.toString(Locale.GERMAN));
        // No type is registered for CommunicationType at all, and the expected result is again the
        // constant name.
        assertEquals("FAX", CommunicationType.FAX.toString(Locale.GERMAN));
    }
}
