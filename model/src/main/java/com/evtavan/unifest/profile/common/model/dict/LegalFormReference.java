/*
 * Refers to a LegalForm entry by code and optional caption, leaving all construction to
 * DictionaryReference.
 */
package com.evtavan.unifest.profile.common.model.dict;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class LegalFormReference extends DictionaryReference<LegalForm> {
	private static final long serialVersionUID = 24008168852356L;

	public LegalFormReference(String code, String caption) {
		super(code, caption);
	}

	public LegalFormReference(String code) {
		super(code);
	}

	public LegalFormReference() {
		super();
	}

	public LegalFormReference(LegalForm dictionary) {
		super(dictionary);
	}

	/**
	 * Gives the concrete LegalForm class at runtime, since the generic argument is erased.
	 */
	public Class<LegalForm> getType() {
		return LegalForm.class;
	}
}
