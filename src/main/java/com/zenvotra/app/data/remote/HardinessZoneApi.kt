package com.zenvotra.app.data.remote

import com.zenvotra.app.BuildConfig
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * USDA plant hardiness zone by ZIP code: GET <base>/<zip>.json gives {"zone": "7b", ...}.
 */
class HardinessZoneApi @Inject constructor(
    private val client: OkHttpClient,
    private val json: Json
) {
    /**
     * Null for a ZIP the service does not know (404); other failures throw IOException.
     */
    @Throws(IOException::class)
    suspend fun lookup(zip: String): HardinessZoneResult? = withContext(Dispatchers.IO) {
        val request = Request.Builder().url("${BuildConfig.HARDINESS_ZONE_BASE_URL}$zip.json").get().build()
        client.newCall(request).execute().use { response ->
            if (response.code == 404) return@withContext null
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            json.decodeFromString<HardinessZoneResult>(response.body!!.string())
        }
    }
}

@Serializable
data class HardinessZoneResult(val zone: String)
