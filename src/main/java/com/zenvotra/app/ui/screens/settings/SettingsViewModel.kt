/*
 * Keeps settings state in memory: the screen collects uiState and calls the setters, each of which
 * swaps in a copy with one field changed. Nothing is loaded or persisted here, so each new
 * ViewModel starts from SettingsUiState defaults.
 */
package com.zenvotra.app.ui.screens.settings

import androidx.lifecycle.ViewModel
import com.zenvotra.app.domain.model.UnitSystem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SettingsViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    fun setUnitSystem(system: UnitSystem) {
        // update retries the copy atomically, so concurrent setters changing different fields
        // don't overwrite each other.
        _uiState.update { it.copy(unitSystem = system) }
    }

    fun updateDefaultCity(city: String) {
        _uiState.update { it.copy(defaultCity = city) }
    }

    fun updateDefaultState(state: String) {
        _uiState.update { it.copy(defaultState = state) }
    }
}
