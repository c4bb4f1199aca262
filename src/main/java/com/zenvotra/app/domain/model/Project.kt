/*
 * Holds a project's name, location, hardiness zone and budget in cents. Both timestamps default to
 * the current epoch milliseconds when the object is built.
 */
package com.zenvotra.app.domain.model

data class Project(
    val id: Long = 0,
    val name: String,
    val city: String,
    val state: String,
    val zipCode: String = "",
    val hardinessZone: String = "",
    val budgetCents: Long = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
