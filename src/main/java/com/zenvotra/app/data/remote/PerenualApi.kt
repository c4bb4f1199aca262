package com.zenvotra.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Query

interface PerenualApi {
    @GET("api/species-list")
    suspend fun searchSpecies(
        @Query("key") key: String,
        @Query("q") query: String
    ): PerenualSpeciesResponse
}

@Serializable
data class PerenualSpeciesResponse(
    val data: List<PerenualSpecies> = emptyList()
)

@Serializable
data class PerenualSpecies(
    val id: Int,
    @SerialName("common_name") val commonName: String = "",
    @SerialName("scientific_name") val scientificName: List<String>? = null,
    val cycle: String? = null,
    val sunlight: List<String>? = null
)
