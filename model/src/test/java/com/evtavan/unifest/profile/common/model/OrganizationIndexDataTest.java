/*
 * Tests how OrganizationIndexData becomes an OrganizationIndex, the read counting of the
 * instrumented index, the fallback for an unknown entity type and storage through Hibernate over
 * in-memory H2. sample fills every column. assertSample checks each index field, including the
 * source reference that toIndex builds from containerUid, entityType and referenceCaption.
 */
package com.evtavan.unifest.profile.common.model;

import static org.junit.jupiter.api.Assertions.*;

import com.evtavan.unifest.profile.common.model.storage.ModelPersistedClasses;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.Test;

class OrganizationIndexDataTest {
	/**
	 * Reads are counted under this plain class name, even though the instance returned with
	 * statistics on is InstrumentedOrganizationIndex.
	 */
	private static final String INDEX_CLASS = "com.evtavan.unifest.profile.common.model.OrganizationIndex";

	private static OrganizationIndexData sample() {
		OrganizationIndexData data = new OrganizationIndexData();
		data.setUid("i1");
		data.setContainerUid("org-1");
		data.setEntityType(Organization.class.getName());
		data.setReferenceCaption("Acme");
		data.setNavigationKey("nav");
		// A fixed time with a non-zero millisecond part lets the loaded value be compared exactly,
		// millisecond included.
		data.setModified(new Date(1700000000123L));
		data.setCode("ACME");
		data.setDisabled(true);
		L10nString name = new L10nString();
		name.setStringValue("Acme Ltd");
		data.setName(name);
		data.setInn("7700000000");
		data.setKpp("770001001");
		// Aggregated data is not part of the index. It is only checked after loading from the
		// database.
		data.setAggregatedData("aggregated");
		return data;
	}

	private static void assertSample(OrganizationIndex index) {
		assertEquals("i1", index.getUid());
		assertEquals("org-1", index.getSource().getUid());
		assertEquals(Organization.class, index.getSource().getType());
		assertEquals("Acme", index.getSource().getCaption());
		assertEquals("nav", index.getNavigationKey());
		assertEquals(1700000000123L, index.getModified().getTime());
		assertEquals("ACME", index.getCode());
		assertTrue(index.isDisabled());
		assertEquals("Acme Ltd", index.getName().getStringValue());
		assertEquals("7700000000", index.getInn());
		assertEquals("770001001", index.getKpp());
	}

	@Test
	void toIndexGivesAllOrOnlyPreferredProperties() {
		// An empty set means every property. With statistics not enabled, the result is exactly
		// OrganizationIndex, not the instrumented subclass.
		OrganizationIndex all = sample().toIndex(Set.of());
		assertEquals(OrganizationIndex.class, all.getClass());
		assertSample(all);

		// With only "inn" preferred, the other indexed properties keep their defaults: null, false
		// and a name whose text is null. The navigation key is still copied.
		OrganizationIndex innOnly = sample().toIndex(Set.of("inn"));
		assertEquals("7700000000", innOnly.getInn());
		assertEquals("nav", innOnly.getNavigationKey());
		assertNull(innOnly.getCode());
		assertFalse(innOnly.isDisabled());
		assertNull(innOnly.getName().getStringValue());
		assertNull(innOnly.getKpp());
	}

	@Test
	void statisticsCountReadsOfInstrumentedIndex() {
		// The handler is shared, so statistics are switched off again in finally; otherwise later
		// tests would get instrumented instances.
		IndexUsageHandler handler = IndexUsageHandler.get();
		handler.setStatEnabled(true);
		try {
			OrganizationIndex index = sample().toIndex(Set.of());
			assertInstanceOf(InstrumentedOrganizationIndex.class, index);
			// Counts are read before and compared after (+1), so reads counted by other tests do
			// not matter.
			int inn = handler.getCount(INDEX_CLASS, "inn");
			int kpp = handler.getCount(INDEX_CLASS, "kpp");
			assertEquals("7700000000", index.getInn());
			// A read by member id through getValue is counted just as a getter call is.
			assertEquals("770001001", index.getValue("kpp"));
			assertEquals(inn + 1, handler.getCount(INDEX_CLASS, "inn"));
			assertEquals(kpp + 1, handler.getCount(INDEX_CLASS, "kpp"));
		} finally {
			handler.setStatEnabled(false);
		}
	}

	@Test
	void unknownEntityTypeLeavesSourceNull() {
		OrganizationIndexData data = sample();
		// A class name that cannot be resolved gives no exception: the source is left null and the
		// other fields are still copied.
		data.setEntityType("no.such.Organization");
		OrganizationIndex index = data.toIndex(Set.of());
		assertNull(index.getSource());
		assertEquals("nav", index.getNavigationKey());
		assertEquals("ACME", index.getCode());
	}

	@Test
	void persistedClassesAreStoredAndLoaded() {
		Collection<Class<?>> classes = new ModelPersistedClasses().getClasses();
		// The class list is unmodifiable, so callers can only read it.
		assertThrows(UnsupportedOperationException.class, () -> classes.add(Object.class));
		Configuration configuration = new Configuration()
				.setProperty("hibernate.connection.url", "jdbc:h2:mem:index;DB_CLOSE_DELAY=-1")
				.setProperty("hibernate.hbm2ddl.auto", "create");
		classes.forEach(configuration::addAnnotatedClass);
		try (SessionFactory factory = configuration.buildSessionFactory()) {
			try (Session session = factory.openSession()) {
				session.beginTransaction();
				// The row is saved and committed in its own session. The load below uses a fresh
				// session so the row comes from the database, not from the first session's cache.
				session.save(sample());
				session.getTransaction().commit();
			}
			try (Session session = factory.openSession()) {
				OrganizationIndexData loaded = session.get(OrganizationIndexData.class, "i1");
				assertEquals("aggregated", loaded.getAggregatedData());
				assertSample(loaded.toIndex(Set.of()));
			}
		}
	}
}
