/*
 * Runs two XML round trips and one database round trip against the profile model, and prints each
 * result. An Address and a Communication are each written into a fresh DOM element with toXML. The
 * element is printed and then read into a new blank instance with fromXML, so the printed
 * read-back line shows what survived the trip. Then a Hibernate configuration for an in-memory H2
 * database is built, and every class from ModelPersistedClasses is registered. One
 * OrganizationIndexData row is saved in a first session and loaded in a second one, both opened
 * from the same SessionFactory, and the row is turned into an OrganizationIndex.
 */
package com.evtavan.unifest.profile.example;

import com.evtavan.unifest.profile.common.model.Address;
import com.evtavan.unifest.profile.common.model.AddressType;
import com.evtavan.unifest.profile.common.model.Communication;
import com.evtavan.unifest.profile.common.model.CommunicationType;
import com.evtavan.unifest.profile.common.model.Organization;
import com.evtavan.unifest.profile.common.model.OrganizationIndex;
import com.evtavan.unifest.profile.common.model.OrganizationIndexData;
import com.evtavan.unifest.profile.common.model.dict.CountryReference;
import com.evtavan.unifest.profile.common.model.dict.GeoLocationReference;
import com.evtavan.unifest.profile.common.model.storage.ModelPersistedClasses;
import com.evtavan.xtrip.common.l10n.model.L10nString;

import java.io.StringWriter;
import java.util.Date;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * What a caller of the library does: writes an address and a communication to XML and reads them
 * back, then stores an organization index row through Hibernate over H2 in memory and loads it.
 */
public class Example {
    // Held so that the level stays set: Hibernate's start-up log would bury the example's output.
    private static final Logger HIBERNATE_LOG = Logger.getLogger("org.hibernate");

    /**
     * Declares Exception because toXML, fromXML and the JAXP factories and transformer all throw
     * checked exceptions.
     */
    public static void main(String[] args) throws Exception {
        HIBERNATE_LOG.setLevel(Level.SEVERE);

        // The uid given here is written by BaseEntity.toXML, so it reappears in the read-back line
        // even though the reading instance is created without one.
        Address address = new Address("address-1");
        address.setType(AddressType.LEGAL);
        // The street text is set on the L10nString that getAddress returns, which changes the
        // address in place.
        address.getAddress().setStringValue("1 Main Street");
        address.setZip("101000");
        address.setCountry(new CountryReference("RU", "Russia"));
        address.setCity(new GeoLocationReference("MOW", "Moscow"));
        address.setNotes("Entrance from the yard");
        // The element is the root of its own new document, and toXML adds the members under it.
        Element addressElm = newElement("address");
        address.toXML(addressElm);
        System.out.println(print(addressElm));
        // The no-argument constructor leaves the uid null, so the uid printed below comes only
        // from the XML: BaseEntity.fromXML reads a uid child and falls back to a uid attribute.
        Address readAddress = new Address();
        readAddress.fromXML(addressElm);
        // Country and city are dereferenced directly. They read back null when the XML has no such
        // element, so this line relies on the ones set above.
        System.out.println("Address read back: uid=" + readAddress.getUid() + ", type=" + readAddress.getType()
                + ", address=" + readAddress.getAddress().getStringValue() + ", zip=" + readAddress.getZip()
                + ", country=" + readAddress.getCountry().getCode() + " (" + readAddress.getCountry().getCaption() + ")"
                + ", city=" + readAddress.getCity().getCode() + " (" + readAddress.getCity().getCaption() + ")"
                + ", notes=" + readAddress.getNotes());

        Communication communication = new Communication("communication-1");
        communication.setType(CommunicationType.EMAIL);
        communication.setSense("office@example.org");
        communication.setComment("Working days only");
        Element communicationElm = newElement("communication");
        communication.toXML(communicationElm);
        System.out.println(print(communicationElm));
        Communication readCommunication = new Communication();
        readCommunication.fromXML(communicationElm);
        System.out.println("Communication read back: uid=" + readCommunication.getUid() + ", type="
                + readCommunication.getType() + ", sense=" + readCommunication.getSense() + ", comment="
                + readCommunication.getComment());

        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the first session closes its
        // connection, so the second session can still find the row. The create setting builds the
        // tables from the registered classes when the factory is built.
        Configuration configuration = new Configuration()
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.hbm2ddl.auto", "create");
        // Classes must be added before buildSessionFactory. A persisted class left out here is not
        // mapped, and saving it fails.
        new ModelPersistedClasses().getClasses().forEach(configuration::addAnnotatedClass);
        try (SessionFactory factory = configuration.buildSessionFactory()) {
            OrganizationIndexData data = new OrganizationIndexData();
            // This uid is the key passed to session.get below, so both places must agree.
            data.setUid("index-1");
            data.setContainerUid("organization-1");
            // The entity type is stored as a class name string. toIndex resolves it to build the
            // source reference, and a name that cannot be resolved leaves the source null.
            data.setEntityType(Organization.class.getName());
            data.setReferenceCaption("Acme");
            data.setModified(new Date());
            data.setCode("ACME");
            L10nString name = new L10nString();
            name.setStringValue("Acme Ltd");
            data.setName(name);
            data.setInn("7700000000");
            data.setKpp("770001001");
            // The commit happens before the session closes; without it the row would not be
            // written for the next session to read.
            try (Session session = factory.openSession()) {
                session.beginTransaction();
                session.save(data);
                session.getTransaction().commit();
            }
            try (Session session = factory.openSession()) {
                // session.get returns null when there is no row with this key. The empty set
                // passed to toIndex copies every indexed property, not none.
                OrganizationIndex index = session.get(OrganizationIndexData.class, "index-1").toIndex(Set.of());
                System.out.println("Index loaded: code=" + index.getCode() + ", name=" + index.getName().getStringValue()
                        + ", inn=" + index.getInn() + ", kpp=" + index.getKpp());
            }
        }
    }

    /**
     * Creates a new empty document and returns its root element, so each caller writes into a
     * separate tree.
     */
    private static Element newElement(String name) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        return (Element) doc.appendChild(doc.createElement(name));
    }

    /**
     * An identity transform of the element to a string, with the XML declaration left out and the
     * output indented.
     */
    private static String print(Element elm) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(elm), new StreamResult(out));
        return out.toString();
    }
}
