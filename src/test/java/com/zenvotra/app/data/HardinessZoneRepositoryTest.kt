/*
 * Tests HardinessZoneRepository's ZIP cache, using an in-memory database and a HardinessZoneApi
 * pointed at StubServer's zone table. Repeat lookups must be answered from the cache, and misses
 * must leave it empty.
 */
package com.zenvotra.app.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenvotra.app.data.local.ShambaDb
import com.zenvotra.app.data.remote.HardinessZoneApi
import com.zenvotra.app.data.repository.HardinessZoneRepository
import com.zenvotra.app.di.NetworkModule
import com.zenvotra.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HardinessZoneRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShambaDb::class.java).build()
    private val repository = run {
        // The server starts before the API client is built, so the hardiness-zone base URL
        // property is already set.
        StubServer.start()
        HardinessZoneRepository(db.zipZoneDao(), HardinessZoneApi(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson()))
    }

    @After
    fun close() = db.close()

    @Test
    fun secondLookupIsAnsweredFromTheCache() = runBlocking {
        StubServer.requests.clear()
        assertEquals("8b", repository.lookupZone("98101")?.zone)
        assertEquals("8b", repository.lookupZone("98101")?.zone)
        // Two lookups but only one request: the second came from the cache.
        assertEquals(listOf("/zones/98101.json"), StubServer.requests)
        // The cached row holds "8" while both lookups return "8b", so the stored form differs from
        // what lookupZone hands back.
        assertEquals("8", db.zipZoneDao().getByZip("98101")?.zone)
    }

    @Test
    fun unknownZipGivesNullAndCachesNothing() = runBlocking {
        // StubServer answers 404 for this ZIP; the lookup gives null and no row is cached.
        assertNull(repository.lookupZone("00000"))
        assertEquals(0, db.zipZoneDao().count())
    }
}
