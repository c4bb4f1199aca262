/*
 * Describes a plant's height, spread, spacing, bloom months, hardiness zones, sun need, color and
 * life cycle, plus a source field marking where the record came from.
 */
package com.zenvotra.app.domain.model

data class Flower(
    val id: Long = 0,
    val commonName: String,
    val scientificName: String? = null,
    val heightMinInches: Int = 6,
    val heightMaxInches: Int = 24,
    val spreadInches: Int = 12,
    val spacingInches: Int = 12,
    val bloomStartMonth: Int = 4,
    val bloomEndMonth: Int = 9,
    val hardinessZoneMin: Int = 3,
    val hardinessZoneMax: Int = 9,
    val sunRequirement: SunExposure = SunExposure.FULL_SUN,
    val flowerColor: String = "Purple",
    val annualPerennial: String = "perennial",
    val source: FlowerSource = FlowerSource.CUSTOM,
)
