// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model.validation;

import java.util.ResourceBundle;

public abstract class ValidationMessagesFactory {
    /** The key's text from the bundle; a missing bundle or key throws MissingResourceException. */
    protected static ValidationMessage getMessage(String bundle, String key) {
        return new ValidationMessage(bundle, key, ResourceBundle.getBundle(bundle).getString(key));
    }
}
