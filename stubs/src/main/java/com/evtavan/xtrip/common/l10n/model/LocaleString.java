// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.l10n.model;

import java.util.Locale;

public interface LocaleString {
    String toString(Locale locale);
}
