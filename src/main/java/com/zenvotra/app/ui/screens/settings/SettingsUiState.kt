/*
 * Settings screen state, defaulting to inches and blank default city and state.
 */
package com.zenvotra.app.ui.screens.settings

import com.zenvotra.app.domain.model.UnitSystem

data class SettingsUiState(
    val unitSystem: UnitSystem = UnitSystem.INCHES,
    val apiKeyPresent: Boolean = "YOUR_API_KEY".isNotBlank(),
    val defaultCity: String = "",
    val defaultState: String = "",
)
