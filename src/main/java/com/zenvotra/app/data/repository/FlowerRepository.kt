/*
 * Looks up flowers by name through three sources in turn: the local database, the Perenual species
 * API, and OpenFarm. It stops at the first source that yields rows. Remote results are converted
 * to FlowerEntity rows and inserted unless already cached. They are then read back through the
 * same local fuzzy search and zone/sun filter, so any non-empty result comes from the local query.
 * Perenual calls are counted per local calendar day in the API usage table, and isRateLimited
 * checks that count before each call.
 */
package com.zenvotra.app.data.repository

import com.zenvotra.app.data.local.dao.ApiUsageDao
import com.zenvotra.app.data.local.dao.FlowerDao
import com.zenvotra.app.data.local.entity.ApiUsageEntity
import com.zenvotra.app.data.local.entity.FlowerEntity
import com.zenvotra.app.data.remote.PerenualApi
import com.zenvotra.app.data.remote.PerenualSpecies
import com.zenvotra.app.data.remote.fallback.OpenFarmClient
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlowerRepository @Inject constructor(
    private val flowerDao: FlowerDao,
    private val perenualApi: PerenualApi,
    private val openFarmClient: OpenFarmClient,
    private val apiUsageDao: ApiUsageDao
) {
    suspend fun search(query: String, zone: Int? = null, sun: String? = null): List<FlowerEntity> {
        // 1. Local first
        val cached = flowerDao.fuzzySearch(query).filterBy(zone, sun)
        // A non-empty filtered cache hit skips both remote sources; an empty result, even one
        // emptied only by the zone or sun filter, falls through to the network.
        if (cached.isNotEmpty()) return cached

        // 2. Perenual if budget allows
        val apiKey = "YOUR_PERENUAL_API_KEY"
        if (apiKey.isNotBlank() && !isRateLimited()) {
            try {
                val response = perenualApi.searchSpecies(apiKey, query)
                // Counted only after searchSpecies returns; a call that throws is not recorded.
                recordApiUsage()
                val entities = response.data.map { it.toEntity() }
                if (entities.isNotEmpty()) {
                    // Species already cached (their rows failed the filter) are not stored again.
                    flowerDao.insertAll(entities.filter { flowerDao.getByPerenualId(it.perenualId!!) == null })
                    // Returns this filtered local result even when it is empty, so OpenFarm is not
                    // tried once Perenual has returned any species.
                    return flowerDao.fuzzySearch(query).filterBy(zone, sun)
                }
            } catch (_: Exception) {}
        }

        // 3. OpenFarm fallback
        try {
            // Reached after any exception in the Perenual step, including from its database work,
            // or when Perenual returned no species or was skipped.
            val results = openFarmClient.search(query)
            if (results.isNotEmpty()) {
                // Crops already cached under the same name are not stored again.
                flowerDao.insertAll(results.filter { crop ->
                    flowerDao.fuzzySearch(crop.commonName).none { it.commonName == crop.commonName && it.source == crop.source }
                })
                return flowerDao.fuzzySearch(query).filterBy(zone, sun)
            }
        } catch (_: Exception) {}

        // Reached when OpenFarm returns nothing or throws.
        return emptyList()
    }

    suspend fun addCustomFlower(entity: FlowerEntity): Long {
        return flowerDao.insert(entity)
    }

    suspend fun getById(id: Long): FlowerEntity? {
        return flowerDao.getById(id)
    }

    suspend fun isRateLimited(): Boolean {
        val today = todayString()
        val usage = apiUsageDao.getByDate(today)
        // A missing row counts as zero; with 94 calls recorded today one more is allowed, and at
        // 95 further calls are blocked.
        return (usage?.requestCount ?: 0) >= 95
    }

    /**
     * Reads then writes today's row: increments an existing count, or starts a new row at 1.
     */
    private suspend fun recordApiUsage() {
        val today = todayString()
        val existing = apiUsageDao.getByDate(today)
        if (existing != null) {
            apiUsageDao.upsert(existing.copy(requestCount = existing.requestCount + 1))
        } else {
            apiUsageDao.insert(ApiUsageEntity(date = today, requestCount = 1))
        }
    }

    private fun todayString(): String {
        // Uses the device's default time zone, so the daily count restarts at local midnight.
        return LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    private fun List<FlowerEntity>.filterBy(zone: Int?, sun: String?): List<FlowerEntity> {
        return filter { entity ->
            (zone == null || zone in entity.hardinessZoneMin..entity.hardinessZoneMax) &&
                (sun == null || entity.sunRequirement == sun)
        }
    }

    private fun PerenualSpecies.toEntity(): FlowerEntity {
        // The first matching phrase wins: ["full sun", "part shade"] gives FULL_SUN, ["part
        // shade"] gives PARTIAL_SHADE, and a null or unmatched list defaults to FULL_SUN.
        val sunReq = when {
            sunlight?.any { it.contains("full sun", ignoreCase = true) } == true -> "FULL_SUN"
            sunlight?.any { it.contains("part", ignoreCase = true) } == true -> "PARTIAL_SHADE"
            sunlight?.any { it.contains("shade", ignoreCase = true) } == true -> "FULL_SHADE"
            else -> "FULL_SUN"
        }

        // Constructor arguments in declaration order; numeric fields use fixed defaults
        return FlowerEntity(
            0L,
            commonName,
            scientificName?.firstOrNull(),
            6,
            24,
            12,
            12,
            5,
            9,
            3,
            10,
            sunReq,
            "Unknown",
            when {
                // A null or unmatched cycle defaults to Perennial.
                cycle?.contains("perennial", ignoreCase = true) == true -> "Perennial"
                cycle?.contains("annual", ignoreCase = true) == true -> "Annual"
                cycle?.contains("biennial", ignoreCase = true) == true -> "Biennial"
                else -> "Perennial"
            },
            "PERENUAL",
            id,
            System.currentTimeMillis()
        )
    }
}
