package com.zenvotra.app.ui.screens.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvotra.app.domain.model.UnitSystem
import com.zenvotra.app.ui.screens.EnumChoice
import com.zenvotra.app.ui.screens.FormScreen
import com.zenvotra.app.ui.screens.TextInput

@Composable
fun SettingsScreen(
    onNavigateBack: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    FormScreen("Settings", onNavigateBack) {
        Text("Units", style = MaterialTheme.typography.titleSmall)
        EnumChoice(UnitSystem.entries, state.unitSystem, viewModel::setUnitSystem)
        TextInput(state.defaultCity, viewModel::updateDefaultCity, "Default city")
        TextInput(state.defaultState, viewModel::updateDefaultState, "Default state")
        Text(if (state.apiKeyPresent) "Plant API key: present" else "Plant API key: missing")
    }
}
