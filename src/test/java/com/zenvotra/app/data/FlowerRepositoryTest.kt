/*
 * Tests FlowerRepository's lookup order using an in-memory ShambaDb, NetworkModule's real clients
 * and StubServer. Each search is reduced to pairs of common name and source, and
 * StubServer.requests, cleared before each search, shows which servers were asked. The tests cover
 * a local hit, filtering in SearchFlowersUseCase, storing and counting a Perenual answer, a spent
 * daily budget, and falling back when Perenual fails.
 */
package com.zenvotra.app.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenvotra.app.BuildConfig
import com.zenvotra.app.data.local.ShambaDb
import com.zenvotra.app.data.local.entity.ApiUsageEntity
import com.zenvotra.app.data.local.entity.FlowerEntity
import com.zenvotra.app.data.remote.PerenualApi
import com.zenvotra.app.data.remote.fallback.OpenFarmClient
import com.zenvotra.app.data.repository.FlowerRepository
import com.zenvotra.app.di.NetworkModule
import com.zenvotra.app.domain.model.FlowerSource
import com.zenvotra.app.domain.model.SunExposure
import com.zenvotra.app.domain.usecase.SearchFlowersUseCase
import com.zenvotra.stubs.StubServer
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** FlowerRepository's chain: the local match, else Perenual within its daily budget, else OpenFarm. */
@RunWith(AndroidJUnit4::class)
class FlowerRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShambaDb::class.java).build()
    /**
     * StubServer.start() runs before anything is built from NetworkModule, so the base URL
     * properties already point at the server.
     */
    private val client = run { StubServer.start(); NetworkModule.provideOkHttpClient() }
    private val retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideJson())
    /**
     * Usage rows are keyed by this ISO date string, both when read and when preset.
     */
    private val today = LocalDate.now().toString()

    /**
     * Defaults to the real Perenual interface; a test can pass one aimed at a path that does not
     * exist.
     */
    private fun repository(perenual: PerenualApi = NetworkModule.providePerenualApi(retrofit)) =
        FlowerRepository(db.flowerDao(), perenual, OpenFarmClient(client), db.apiUsageDao())

    /**
     * Because the log is cleared first, StubServer.requests afterwards holds only the paths this
     * search asked for.
     */
    private fun search(query: String, repository: FlowerRepository = repository()) = runBlocking {
        StubServer.requests.clear()
        repository.search(query).map { it.commonName to it.source }
    }

    @After
    fun close() = db.close()

    private fun storeLocal(name: String, sun: String) = runBlocking {
        // Only the name and sun value vary; the other fields, including the "CUSTOM" source, are
        // the same for every flower stored here.
        db.flowerDao().insert(FlowerEntity(0, name, null, 3, 8, 6, 6, 6, 9, 2, 11, sun, "Pink", "Annual", "CUSTOM", null, 0))
    }

    @Test
    fun localMatchAsksNoServer() {
        storeLocal("Moss rose", "FULL_SUN")
        // "rose" matches "Moss rose" by substring in the local table, so the answer comes back
        // with no request at all.
        assertEquals(listOf("Moss rose" to "CUSTOM"), search("rose"))
        assertEquals(emptyList<String>(), StubServer.requests)
    }

    @Test
    fun searchUseCaseFiltersByZoneAndSunIntoTheDomainModel() {
        storeLocal("Moss rose", "FULL_SUN")
        storeLocal("Shade rose", "FULL_SHADE")
        // Of the two local roses, only the full-sun one is kept for zone 5 and FULL_SUN, and it
        // comes back with the sun and source strings turned into enums.
        val flowers = runBlocking { SearchFlowersUseCase(repository())("rose", zone = 5, sun = "FULL_SUN") }
        assertEquals(listOf(Triple("Moss rose", SunExposure.FULL_SUN, FlowerSource.CUSTOM)), flowers.map { Triple(it.commonName, it.sunRequirement, it.source) })
    }

    @Test
    fun perenualAnswerIsStoredAndCounted() {
        // One Perenual request for "lavandula" raises today's count to 1.
        assertEquals(listOf("Lavender" to "PERENUAL"), search("lavandula"))
        assertEquals(listOf("/perenual/api/species-list"), StubServer.requests)
        assertEquals(1, runBlocking { db.apiUsageDao().getByDate(today) }?.requestCount)
        // "lavender" is then answered with no request, so the Perenual answer was stored locally.
        assertEquals(listOf("Lavender" to "PERENUAL"), search("lavender"))
        assertEquals(emptyList<String>(), StubServer.requests)
    }

    @Test
    fun dailyBudgetSpentSkipsPerenualForOpenFarm() {
        // With 95 requests already counted for today, Perenual is skipped: only the OpenFarm path
        // is logged, and the result's source is FALLBACK.
        runBlocking { db.apiUsageDao().insert(ApiUsageEntity(date = today, requestCount = 95)) }
        assertEquals(listOf("Pot marigold" to "FALLBACK"), search("marigold"))
        assertEquals(listOf("/openfarm/api/v1/crops"), StubServer.requests)
    }

    @Test
    fun perenualFailureFallsBackToOpenFarm() {
        // Under the "gone/" base URL the request path falls outside every context StubServer
        // registered, so the JDK server answers 404.
        val broken = retrofit.newBuilder().baseUrl(BuildConfig.PERENUAL_BASE_URL + "gone/").build()
        assertEquals(listOf("Chives" to "FALLBACK"), search("chives", repository(broken.create(PerenualApi::class.java))))
        // The failed call leaves no usage row, so only answered requests count toward the budget.
        assertEquals(null, runBlocking { db.apiUsageDao().getByDate(today) })
    }
}
