/*
 * Describes a planting bed by its inch dimensions, front edge, sun exposure and optional compass
 * heading, linked to a project.
 */
package com.zenvotra.app.domain.model

data class Bed(
    val id: Long = 0,
    val projectId: Long,
    val photoUri: String? = null,
    val lengthInches: Int,
    val widthInches: Int,
    val frontEdge: FrontEdge = FrontEdge.SOUTH,
    val sunExposure: SunExposure = SunExposure.FULL_SUN,
    val compassOrientationDegrees: Int? = null,
)
