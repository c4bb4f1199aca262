package com.zenvotra.app.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached ZIP lookup: zone "7b" is stored as zone 7 and zoneSub b.
 */
@Entity(tableName = "zip_zones")
data class ZipZoneEntity(
    @PrimaryKey @ColumnInfo(name = "zip") val zipCode: String,
    val city: String,
    val state: String,
    val zone: String,
    val zoneSub: String,
)
