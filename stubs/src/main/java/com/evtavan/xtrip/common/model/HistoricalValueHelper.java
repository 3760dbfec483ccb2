// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.l10n.model.L10nString;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Function;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the dated values of a property: children {@code <value from="yyyy-MM-dd">} of the property
 * element.
 */
public final class HistoricalValueHelper {
    public interface DictionaryReferenceCreator<T> {
        T createDictElement(String code, String caption);
    }

    /** Adds one value per child; its text is the string. */
    public static void readHistoricalLocalizableProperty(Element elm, String name, List<HistoricalValue<L10nString>> values) {
        read(elm, name, values, child -> {
            L10nString value = new L10nString();
            value.setStringValue(child.getTextContent());
            return value;
        });
    }

    /** Adds one value per child, made by the creator from its code and caption attributes. */
    public static <T> void readHistoricalDictProperty(Element elm, String name, List<HistoricalValue<T>> values,
            DictionaryReferenceCreator<T> creator) {
        read(elm, name, values, child -> creator.createDictElement(child.getAttribute("code"), child.getAttribute("caption")));
    }

    /** The value with the latest date that is not after today; null when there is none. */
    public static <T> T getValue(List<HistoricalValue<T>> values) {
        LocalDate today = LocalDate.now();
        HistoricalValue<T> current = null;
        for (HistoricalValue<T> v : values)
            if (!v.getFrom().isAfter(today) && (current == null || v.getFrom().isAfter(current.getFrom())))
                current = v;
        return current == null ? null : current.getValue();
    }

    private static <T> void read(Element elm, String name, List<HistoricalValue<T>> values, Function<Element, T> reader) {
        for (Node n = elm.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element) || !name.equals(n.getNodeName()))
                continue;
            for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Element && "value".equals(c.getNodeName())) {
                    Element child = (Element) c;
                    values.add(new HistoricalValue<>(LocalDate.parse(child.getAttribute("from")), reader.apply(child)));
                }
            return;
        }
    }
}
