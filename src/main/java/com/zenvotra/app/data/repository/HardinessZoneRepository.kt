/*
 * Resolves a ZIP code to a hardiness zone, reading the local zip-zone table first and calling the
 * remote API only on a miss. A remote answer is split into digits and letters and stored, so later
 * lookups for the same ZIP are served from that cached row.
 */
package com.zenvotra.app.data.repository

import com.zenvotra.app.data.local.dao.ZipZoneDao
import com.zenvotra.app.data.local.entity.ZipZoneEntity
import com.zenvotra.app.data.remote.HardinessZoneApi
import com.zenvotra.app.data.remote.HardinessZoneResult
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HardinessZoneRepository @Inject constructor(
    private val zipZoneDao: ZipZoneDao,
    private val hardinessZoneApi: HardinessZoneApi
) {
    /**
     * A cache hit returns before the API is reached.
     */
    @Throws(IOException::class)
    suspend fun lookupZone(zip: String): HardinessZoneResult? {
        val cached = zipZoneDao.getByZip(zip)
        if (cached != null) {
            // Rejoins the cached parts, so a stored zone "7" and sub-zone "b" come back as "7b".
            return HardinessZoneResult(zone = "${cached.zone}${cached.zoneSub}")
        }
        // A null API answer is returned without writing a row, so the next call for this ZIP goes
        // to the network again.
        val result = hardinessZoneApi.lookup(zip) ?: return null
        // Split e.g. "7b" into its numeric zone and letter sub-zone for caching
        val zoneNumber = result.zone.filter { it.isDigit() }
        val zoneSub = result.zone.filter { it.isLetter() }
        // City and state are stored as empty strings.
        zipZoneDao.insertAll(listOf(ZipZoneEntity(zipCode = zip, city = "", state = "", zone = zoneNumber, zoneSub = zoneSub)))
        return result
    }
}
