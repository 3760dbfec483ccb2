// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XmlUtil {
    /**
     * "name" is the text of the first child element name, "name@attr" that child's attribute attr;
     * null when either is absent.
     */
    public static String getValue(Element elm, String path) {
        int at = path.indexOf('@');
        String name = at < 0 ? path : path.substring(0, at);
        for (Node n = elm.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName())) {
                Element child = (Element) n;
                if (at < 0)
                    return child.getTextContent();
                String attr = path.substring(at + 1);
                return child.hasAttribute(attr) ? child.getAttribute(attr) : null;
            }
        }
        return null;
    }
}
