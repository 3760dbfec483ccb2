/*
 * Points at a GeoLocation entry by code and optional caption, with every constructor forwarding to
 * DictionaryReference.
 */
package com.evtavan.unifest.profile.common.model.dict;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class GeoLocationReference extends DictionaryReference<GeoLocation> {
	private static final long serialVersionUID = 41168101780122L;

	public GeoLocationReference(String code, String caption) {
		super(code, caption);
	}

	public GeoLocationReference(String code) {
		super(code);
	}

	public GeoLocationReference() {
		super();
	}

	public GeoLocationReference(GeoLocation dictionary) {
		super(dictionary);
	}

	/**
	 * Returns the class literal because the type argument GeoLocation is not available at runtime
	 * through erasure.
	 */
	public Class<GeoLocation> getType() {
		return GeoLocation.class;
	}
}
