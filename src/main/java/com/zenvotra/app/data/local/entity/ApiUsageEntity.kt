/*
 * A single api_usage row that stores a request count against a date string.
 */
package com.zenvotra.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "api_usage")
data class ApiUsageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val date: String,
    val requestCount: Int
)
