/*
 * Holds the login and password sent in an authorization request, plus one set of validation
 * messages for each of the two fields. Values can be read and written through the typed accessors
 * or by string member id through getValue and setValue, which handle "login" and "password" and
 * pass any other id to the base entity. The nested context looks up messages by the same two id
 * strings, so the ids used in getValue, setValue and getValidationMessages must stay in step.
 */
package com.evtavan.unifest.profile.server.rest.common;

import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class AuthorizationParameters  extends BaseRestEntity  implements Validatable {

	private static final long serialVersionUID = 2271324943170795567L;

	private java.lang.String login;
	public java.lang.String getLogin() {return this.login;}
	public void setLogin(java.lang.String value){this.login = value;}

	private java.lang.String password;
	public java.lang.String getPassword() {return this.password;}
	public void setPassword(java.lang.String value){this.password = value;}

	/**
	 * Created once per instance and never replaced, so callers that add messages to the returned
	 * context change this entity's state directly.
	 */
	private final AuthorizationParametersValidationContext validationContext = new AuthorizationParametersValidationContext();
	@Override
	public AuthorizationParametersValidationContext getValidationContext() {
		return validationContext;
	}

	public static class AuthorizationParametersValidationContext implements ValidationContext{
		/**
		 * Because these are hash sets, a message equal to one already held is not added again.
		 */
		private final Collection<ValidationMessage> loginValidationMessages = new HashSet<>();
		public Collection<ValidationMessage> getLoginValidationMessages() {
			return loginValidationMessages;
		}
		private final Collection<ValidationMessage> passwordValidationMessages = new HashSet<>();
		public Collection<ValidationMessage> getPasswordValidationMessages() {
			return passwordValidationMessages;
		}

		/**
		 * The comparison puts the literal first, so a null id gets no NullPointerException here
		 * and falls through to the exception, for example "unknown memberId null".
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId) {
			if("login".equals(memberId)) return loginValidationMessages;
			if("password".equals(memberId)) return passwordValidationMessages;
			throw new IllegalArgumentException("unknown memberId "+memberId);
		}
		/**
		 * This entity has no collection members, so every id, including null, is rejected.
		 */
		public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
			throw new IllegalArgumentException("unknown collectionId "+collectionId);
		}
	}

	@Override
	public Object getValue(String memberId) {
		if("login".equals(memberId)) return login;
		if("password".equals(memberId)) return password;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		// A value that is not a String, such as an Integer, fails the cast with
		// ClassCastException, while null is stored as is.
		if("login".equals(memberId)) {login = (java.lang.String)value;return;}
		if("password".equals(memberId)) {password = (java.lang.String)value;return;}
		super.setValue(memberId, value);
	}
}
