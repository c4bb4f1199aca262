/*
 * Searches a remote crops endpoint with a name filter and turns each crop into a FlowerEntity
 * marked FALLBACK. The HTTP call runs blocking on the caller's coroutine. A failed status or a
 * missing body gives an empty list, and crops without attributes or a name are dropped. Values the
 * response does not carry are filled with fixed defaults.
 */
package com.zenvotra.app.data.remote.fallback

import com.zenvotra.app.BuildConfig
import com.zenvotra.app.data.local.entity.FlowerEntity
import java.io.IOException
import javax.inject.Inject
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class OpenFarmClient @Inject constructor(
    private val client: OkHttpClient
) {
    /**
     * Unknown keys in the response are skipped, so only the mapped fields need to match.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Throws(IOException::class)
    suspend fun search(query: String): List<FlowerEntity> {
        // The base URL is joined by plain concatenation, so it must end with a slash.
        val url = "${BuildConfig.OPENFARM_BASE_URL}api/v1/crops".toHttpUrl()
            .newBuilder()
            .addQueryParameter("filter", query)
            .build()
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        val response = client.newCall(request).execute()
        // Error statuses return an empty list instead of throwing; only transport failures from
        // execute surface as IOException.
        if (!response.isSuccessful) {
            response.close()
            return emptyList()
        }

        val body = response.body?.string() ?: return emptyList()
        val parsed = json.decodeFromString<OpenFarmResponse>(body)
        val now = System.currentTimeMillis()

        return parsed.data.mapNotNull { crop ->
            val attrs = crop.attributes ?: return@mapNotNull null
            val name = attrs.name ?: return@mapNotNull null
            // With the default of 30 cm, 30*0.3937 = 11.8, which truncates to 11 inches, and the
            // minimum height becomes 7.
            val heightCm = attrs.height ?: 30
            val spreadCm = attrs.spread ?: 20
            // If row spacing is absent, the spread, possibly already defaulted, is used.
            val rowSpacingCm = attrs.rowSpacing ?: spreadCm

            // Centimetres to inches, at least 1
            val heightInches = (heightCm * 0.3937).toInt().coerceAtLeast(1)
            val spreadInches = (spreadCm * 0.3937).toInt().coerceAtLeast(1)
            val rowSpacingInches = (rowSpacingCm * 0.3937).toInt().coerceAtLeast(1)

            FlowerEntity(
                commonName = name,
                scientificName = attrs.binomialName,
                heightMinInches = (heightInches * 0.7).toInt().coerceAtLeast(1),
                heightMaxInches = heightInches,
                spreadInches = spreadInches,
                spacingInches = rowSpacingInches,
                bloomStartMonth = 5,
                bloomEndMonth = 9,
                hardinessZoneMin = 3,
                hardinessZoneMax = 10,
                sunRequirement = when {
                    // Order matters here. "Full sun to partial shade" maps to FULL_SUN, and
                    // "partial shade" is caught here before the plain "shade" check.
                    attrs.sunRequirements?.contains("full sun", ignoreCase = true) == true -> "FULL_SUN"
                    attrs.sunRequirements?.contains("partial", ignoreCase = true) == true -> "PARTIAL_SHADE"
                    attrs.sunRequirements?.contains("shade", ignoreCase = true) == true -> "FULL_SHADE"
                    else -> "FULL_SUN"
                },
                flowerColor = "Unknown",
                annualPerennial = "Perennial",
                source = "FALLBACK",
                perenualId = null,
                cachedAt = now
            )
        }
    }
}
