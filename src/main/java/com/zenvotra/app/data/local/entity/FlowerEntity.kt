package com.zenvotra.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A flower species, either seeded locally or cached from the Perenual API.
 * Only the scientific name and the Perenual id are nullable; all other fields are required.
 */
@Entity(tableName = "flowers")
data class FlowerEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val commonName: String,
    val scientificName: String?,
    val heightMinInches: Int,
    val heightMaxInches: Int,
    val spreadInches: Int,
    val spacingInches: Int,
    val bloomStartMonth: Int,
    val bloomEndMonth: Int,
    val hardinessZoneMin: Int,
    val hardinessZoneMax: Int,
    val sunRequirement: String,
    val flowerColor: String,
    val annualPerennial: String,
    val source: String,
    /** Perenual API species id; null for flowers not fetched from Perenual. */
    val perenualId: Int?,
    /** Epoch milliseconds when this row was fetched/seeded. */
    val cachedAt: Long,
)
