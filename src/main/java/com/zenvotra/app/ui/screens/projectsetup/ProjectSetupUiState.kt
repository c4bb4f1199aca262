/*
 * Holds the project setup form's text fields and status flags as one immutable value, defaulting
 * to empty, false or null.
 */
package com.zenvotra.app.ui.screens.projectsetup

data class ProjectSetupUiState(
    val name: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = "",
    val zone: String = "",
    val isLoading: Boolean = false,
    val isZoneLookupLoading: Boolean = false,
    val error: String? = null,
    val isSaved: Boolean = false,
)
