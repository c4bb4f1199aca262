/*
 * Maps a ZIP code to a hardiness zone string through the repository.
 */
package com.zenvotra.app.domain.usecase

import com.zenvotra.app.data.repository.HardinessZoneRepository
import java.io.IOException
import javax.inject.Inject

/**
 * Resolves a hardiness zone from a ZIP code.
 */
class LookupHardinessZoneUseCase @Inject constructor(
    private val repository: HardinessZoneRepository,
) {
    @Throws(IOException::class)
    suspend operator fun invoke(zip: String): String? {
        // Returns null when the repository finds no record for the ZIP.
        return repository.lookupZone(zip)?.zone
    }
}
