/*
 * Holds the fields read from each crop's attributes object in the JSON response. Every field is
 * nullable and defaults to null, so missing keys still decode.
 */
package com.zenvotra.app.data.remote.fallback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpenFarmAttributes(
    val name: String? = null,
    @SerialName("binomial_name") val binomialName: String? = null,
    @SerialName("sun_requirements") val sunRequirements: String? = null,
    @SerialName("spread") val spread: Int? = null,
    @SerialName("row_spacing") val rowSpacing: Int? = null,
    @SerialName("height") val height: Int? = null,
    val description: String? = null
)
