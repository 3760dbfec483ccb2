/*
 * Holds a reference to a Country entry by code, optionally with a caption, and passes all
 * construction to DictionaryReference.
 */
package com.evtavan.unifest.profile.common.model.dict;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class CountryReference extends DictionaryReference<Country> {
	private static final long serialVersionUID = 71665882040634L;

	public CountryReference(String code, String caption) {
		super(code, caption);
	}

	public CountryReference(String code) {
		super(code);
	}

	public CountryReference() {
		super();
	}

	public CountryReference(Country dictionary) {
		super(dictionary);
	}

	/**
	 * Supplies the concrete dictionary class at runtime, where the type argument Country is
	 * erased.
	 */
	public Class<Country> getType() {
		return Country.class;
	}
}
