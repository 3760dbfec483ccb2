/*
 * Tests the REST side of the model in three ways: validation messages taken from the resource
 * bundle, the per-member validation context of AuthorizationParameters, and member access by id on
 * the four REST entities. Unknown member ids must fail with IllegalArgumentException, both in the
 * validation context and in getValue and setValue.
 */
package com.evtavan.unifest.profile.server.rest.common;

import static org.junit.jupiter.api.Assertions.*;

import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.List;

import org.junit.jupiter.api.Test;

class RestEntitiesTest {

	@Test
	void validationMessagesComeFromTheBundle() {
		// Each message has a bundle key and its text, so both the key and the English text are
		// checked.
		ValidationMessage invalid = AuthorizationValidationMessages.getInvalidLoginOrPassword();
		assertEquals("invalidLoginOrPassword", invalid.getKey());
		assertEquals("Invalid login or password", invalid.getText());
		ValidationMessage blocked = AuthorizationValidationMessages.getBlockedUser();
		assertEquals("blockedUser", blocked.getKey());
		assertEquals("The user is blocked", blocked.getText());
	}

	@Test
	void validationContextKeepsMessagesPerMember() {
		ValidationContext context = new AuthorizationParameters().getValidationContext();
		// The same message is added twice, but the member's collection keeps it once.
		context.getValidationMessages("login").add(AuthorizationValidationMessages.getBlockedUser());
		context.getValidationMessages("login").add(AuthorizationValidationMessages.getBlockedUser());
		assertEquals(1, context.getValidationMessages("login").size());
		assertTrue(context.getValidationMessages("password").isEmpty());
		// "token" is not a member of AuthorizationParameters, so the context rejects it. "login"
		// is not accepted as a simple collection either.
		assertThrows(IllegalArgumentException.class, () -> context.getValidationMessages("token"));
		assertThrows(IllegalArgumentException.class, () -> context.getValidationMessagesForSimpleCollection("login"));
	}

	@Test
	void knownMembersByIdOnEveryEntity() {
		AuthorizationParameters parameters = new AuthorizationParameters();
		// The list holds the parameters twice, so that index 2 sets "login" and index 3 sets
		// "password" on the same object. For example, i=2 writes "v2" to login, and the getters
		// below check it.
		List<BaseRestEntity> entities = List.of(new PingParameters(), new PingResult(), parameters, parameters, new AuthorizationResult());
		List<String> ids = List.of("message", "message", "login", "password", "token");
		for (int i = 0; i < ids.size(); i++) {
			entities.get(i).setValue(ids.get(i), "v" + i);
			assertEquals("v" + i, entities.get(i).getValue(ids.get(i)));
		}
		assertEquals("v2", parameters.getLogin());
		assertEquals("v3", parameters.getPassword());
	}

	@Test
	void unknownMemberGoesToBaseRestEntityAndThrows() {
		// An id no entity knows passes up to BaseRestEntity, which throws for reads and writes
		// alike.
		for (BaseRestEntity entity : List.of(new PingParameters(), new PingResult(), new AuthorizationParameters(), new AuthorizationResult())) {
			assertThrows(IllegalArgumentException.class, () -> entity.getValue("nothing"));
			assertThrows(IllegalArgumentException.class, () -> entity.setValue("nothing", "x"));
		}
	}
}
