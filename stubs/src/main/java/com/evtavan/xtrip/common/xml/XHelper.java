// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.xml;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.util.XmlUtil;

import org.w3c.dom.Element;

/** Reads and writes members as child elements of a DOM element. */
public final class XHelper {
    /** "name" is the text of the child element name, "@attr" the attribute attr; null when absent. */
    public static String readString(Element elm, String name) {
        if (name.startsWith("@"))
            return elm.hasAttribute(name.substring(1)) ? elm.getAttribute(name.substring(1)) : null;
        return XmlUtil.getValue(elm, name);
    }

    public static boolean readBoolean(Element elm, String name, boolean defaultValue) {
        String value = readString(elm, name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static <T extends Enum<T>> T readEnum(Element elm, String name, Class<T> type) {
        String value = readString(elm, name);
        return value == null ? null : Enum.valueOf(type, value);
    }

    public static L10nString readLocalizationString(Element elm, String name) {
        String value = readString(elm, name);
        if (value == null)
            return null;
        L10nString result = new L10nString();
        result.setStringValue(value);
        return result;
    }

    /** Appends a child element with the value as its text and returns it; nothing and null for null. */
    public static Element writeString(Element elm, String name, String value) {
        return writeString(elm, name, value, false);
    }

    public static Element writeString(Element elm, String name, String value, boolean cdata) {
        if (value == null)
            return null;
        Element child = elm.getOwnerDocument().createElement(name);
        child.appendChild(cdata ? elm.getOwnerDocument().createCDATASection(value) : elm.getOwnerDocument().createTextNode(value));
        elm.appendChild(child);
        return child;
    }

    public static void writeEnum(Element elm, String name, Enum<?> value) {
        writeString(elm, name, value == null ? null : value.name());
    }

    public static void writeBoolean(Element elm, String name, boolean value) {
        writeString(elm, name, String.valueOf(value));
    }

    public static void writeLocalizationString(Element elm, String name, L10nString value) {
        writeString(elm, name, value == null ? null : value.getStringValue());
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getClass(String className) throws ClassNotFoundException {
        return (Class<T>) Class.forName(className);
    }
}
