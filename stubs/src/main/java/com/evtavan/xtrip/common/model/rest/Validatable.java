// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model.rest;

public interface Validatable {
    ValidationContext getValidationContext();
}
