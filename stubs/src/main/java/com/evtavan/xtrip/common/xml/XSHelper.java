// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.xml;

import com.evtavan.xtrip.common.l10n.model.L10nString;

import java.util.Collections;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Writes members as elements to a StAX writer, in the form that XHelper reads back. */
public final class XSHelper {
    public static void writeString(XMLStreamWriter writer, String name, String value) throws XMLStreamException {
        writeString(writer, name, value, Collections.emptyMap());
    }

    public static void writeString(XMLStreamWriter writer, String name, String value, boolean cdata) throws XMLStreamException {
        if (!cdata || value == null) {
            writeString(writer, name, value);
            return;
        }
        writer.writeStartElement(name);
        writer.writeCData(value);
        writer.writeEndElement();
    }

    public static void writeString(XMLStreamWriter writer, String name, String value, Map<String, String> attributes)
            throws XMLStreamException {
        if (value == null)
            return;
        writer.writeStartElement(name);
        for (Map.Entry<String, String> attribute : attributes.entrySet())
            writer.writeAttribute(attribute.getKey(), attribute.getValue());
        writer.writeCharacters(value);
        writer.writeEndElement();
    }

    public static void writeEnum(XMLStreamWriter writer, String name, Enum<?> value) throws XMLStreamException {
        writeString(writer, name, value == null ? null : value.name());
    }

    public static void writeBoolean(XMLStreamWriter writer, String name, boolean value) throws XMLStreamException {
        writeString(writer, name, String.valueOf(value));
    }

    public static void writeLocalizationString(XMLStreamWriter writer, String name, L10nString value) throws XMLStreamException {
        writeString(writer, name, value == null ? null : value.getStringValue());
    }
}
