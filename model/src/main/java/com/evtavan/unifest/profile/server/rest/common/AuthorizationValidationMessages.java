/*
 * Supplies the two authorization failure messages through the inherited factory, each looked up by
 * this class's full name together with its own key.
 */
package com.evtavan.unifest.profile.server.rest.common;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.model.validation.ValidationMessagesFactory;

public final class  AuthorizationValidationMessages extends ValidationMessagesFactory {

	public static ValidationMessage getInvalidLoginOrPassword(){
		// The first argument is the same fully qualified name in both methods, so the two messages
		// differ only by key.
		return getMessage("com.evtavan.unifest.profile.server.rest.common.AuthorizationValidationMessages","invalidLoginOrPassword");
	}
	public static ValidationMessage getBlockedUser(){
		return getMessage("com.evtavan.unifest.profile.server.rest.common.AuthorizationValidationMessages","blockedUser");
	}

	/**
	 * The private constructor, together with the final class, allows access only through the
	 * static getters.
	 */
	private AuthorizationValidationMessages() {}
}
