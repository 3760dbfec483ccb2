/*
 * Carries the token returned by authorization, readable and writable either through the typed
 * accessors or by the member id "token", with any other id handled by the base entity.
 */
package com.evtavan.unifest.profile.server.rest.common;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class AuthorizationResult  extends BaseRestEntity {

	private static final long serialVersionUID = 205530438811908873L;

	private java.lang.String token;
	public java.lang.String getToken() {return this.token;}
	public void setToken(java.lang.String value){this.token = value;}

	@Override
	public Object getValue(String memberId) {
		if("token".equals(memberId)) return token;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		// Only a String or null can be stored, because any other type fails the cast.
		if("token".equals(memberId)) {token = (java.lang.String)value;return;}
		super.setValue(memberId, value);
	}
}
