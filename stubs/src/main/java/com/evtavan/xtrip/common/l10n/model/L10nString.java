// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.l10n.model;

import java.io.Serializable;

public class L10nString implements Serializable {
    private static final long serialVersionUID = 1L;
    private String stringValue;

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String value) {
        stringValue = value;
    }
}
