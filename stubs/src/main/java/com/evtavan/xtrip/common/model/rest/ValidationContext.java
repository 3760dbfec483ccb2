// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model.rest;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;

import java.util.Collection;
import java.util.Map;

public interface ValidationContext {
    Collection<ValidationMessage> getValidationMessages(String memberId);

    Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId);
}
