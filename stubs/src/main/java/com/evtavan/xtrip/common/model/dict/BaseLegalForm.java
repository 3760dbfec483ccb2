// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model.dict;

public abstract class BaseLegalForm extends BaseDictionary {
    private static final long serialVersionUID = 1L;

    public BaseLegalForm() {
    }

    public BaseLegalForm(String code) {
        super(code);
    }
}
