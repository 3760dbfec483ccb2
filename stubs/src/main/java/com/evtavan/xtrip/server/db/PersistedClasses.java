// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.server.db;

import java.util.Collection;

/** The entity classes that a module hands to the persistence layer. */
public interface PersistedClasses {
    Collection<Class<?>> getClasses();
}
