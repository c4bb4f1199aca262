package com.zenvotra.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A garden project (e.g. "Front yard bed").
 * budgetCents: the project's budget in cents. DEFAULT 0.
 */
@Entity(tableName = "projects")
data class ProjectEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val hardinessZone: String,
    val budgetCents: Long = 0L,
    val createdAt: Long,
    val updatedAt: Long,
)
