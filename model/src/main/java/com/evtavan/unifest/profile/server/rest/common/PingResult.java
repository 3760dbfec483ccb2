/*
 * Carries the message returned in a ping reply, readable and writable through the typed accessors
 * or by the member id "message", with any other id handled by the base entity.
 */
package com.evtavan.unifest.profile.server.rest.common;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class PingResult extends BaseRestEntity {

	private static final long serialVersionUID = 2187581599230635988L;

	private java.lang.String message;
	public java.lang.String getMessage() {return this.message;}
	public void setMessage(java.lang.String value){this.message = value;}

	@Override
	public Object getValue(String memberId) {
		if("message".equals(memberId)) return message;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		// Only a String or null can be stored, because any other type fails the cast.
		if("message".equals(memberId)) {message = (java.lang.String)value;return;}
		super.setValue(memberId, value);
	}
}
