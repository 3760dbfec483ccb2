/*
 * Lists the entity classes this module hands to the persistence layer, and the list holds only
 * OrganizationIndexData.
 */
package com.evtavan.unifest.profile.common.model.storage;

import com.evtavan.unifest.profile.common.model.OrganizationIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ModelPersistedClasses implements PersistedClasses {
	private final Collection<Class<?>> classes = new ArrayList<Class<?>>();

	public ModelPersistedClasses() {
		super();
		classes.add(OrganizationIndexData.class);
	}

	@Override
	public Collection<Class<?>> getClasses() {
		// Callers get a read-only view and cannot add or remove classes.
		return Collections.unmodifiableCollection(classes);
	}
}
