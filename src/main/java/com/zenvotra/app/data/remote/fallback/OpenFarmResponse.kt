package com.zenvotra.app.data.remote.fallback

import kotlinx.serialization.Serializable

/**
 * OpenFarm's crop search reply: a list of crops, each with its attributes.
 */
@Serializable
data class OpenFarmResponse(
    val data: List<OpenFarmCrop> = emptyList()
)

@Serializable
data class OpenFarmCrop(
    val attributes: OpenFarmAttributes? = null
)
