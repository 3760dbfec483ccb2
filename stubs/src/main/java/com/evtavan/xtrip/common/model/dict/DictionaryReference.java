// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model.dict;

import java.io.Serializable;

/** Points to a dictionary entry of type T by code, with its caption. */
public abstract class DictionaryReference<T extends BaseDictionary> implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String caption;

    public DictionaryReference() {
    }

    public DictionaryReference(String code) {
        this(code, null);
    }

    public DictionaryReference(String code, String caption) {
        this.code = code;
        this.caption = caption;
    }

    public DictionaryReference(T dictionary) {
        this(dictionary.getCode(), dictionary.getCaption());
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    public abstract Class<T> getType();
}
