// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model.validation;

import java.util.Objects;

/** A message of a bundle; two messages are equal when their bundle and key are. */
public class ValidationMessage {
    private final String bundle;
    private final String key;
    private final String text;

    public ValidationMessage(String bundle, String key, String text) {
        this.bundle = bundle;
        this.key = key;
        this.text = text;
    }

    public String getBundle() {
        return bundle;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValidationMessage && Objects.equals(bundle, ((ValidationMessage) o).bundle)
                && Objects.equals(key, ((ValidationMessage) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bundle, key);
    }
}
