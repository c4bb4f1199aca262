/*
 * Searches the flower repository by text, with optional zone and sun filters, and converts each
 * matching entity into a domain Flower. The conversion copies most fields directly and parses the
 * sun and source strings into enums.
 */
package com.zenvotra.app.domain.usecase

import com.zenvotra.app.data.local.entity.FlowerEntity
import com.zenvotra.app.data.repository.FlowerRepository
import com.zenvotra.app.domain.model.Flower
import com.zenvotra.app.domain.model.FlowerSource
import com.zenvotra.app.domain.model.SunExposure
import javax.inject.Inject

/**
 * Searches for flowers with zone/sun filtering.
 */
class SearchFlowersUseCase @Inject constructor(
    private val repository: FlowerRepository,
) {
    suspend operator fun invoke(
        query: String,
        zone: Int? = null,
        sun: String? = null,
    ): List<Flower> {
        // The repository does the filtering, and map keeps the order of its results.
        return repository.search(query, zone, sun).map { it.toDomain() }
    }
}

// Converts an entity to the domain model, falling back to defaults for unknown enum values
fun FlowerEntity.toDomain() = Flower(
    id = id,
    commonName = commonName,
    scientificName = scientificName,
    heightMinInches = heightMinInches,
    heightMaxInches = heightMaxInches,
    spreadInches = spreadInches,
    spacingInches = spacingInches,
    bloomStartMonth = bloomStartMonth,
    bloomEndMonth = bloomEndMonth,
    hardinessZoneMin = hardinessZoneMin,
    hardinessZoneMax = hardinessZoneMax,
    sunRequirement = try {
        SunExposure.valueOf(sunRequirement)
    } catch (e: Exception) {
        // A sun string that is not an exact enum constant name, such as a lowercase spelling,
        // becomes full sun instead of making the conversion fail.
        SunExposure.FULL_SUN
    },
    flowerColor = flowerColor,
    annualPerennial = annualPerennial,
    source = try {
        FlowerSource.valueOf(source)
    } catch (e: Exception) {
        // A source name that does not match a constant falls back to CUSTOM in the same way.
        FlowerSource.CUSTOM
    },
)
