package com.zenvotra.app.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvotra.app.domain.model.UnitSystem
import com.zenvotra.app.ui.screens.BackTopBar
import com.zenvotra.app.ui.screens.EnumChoice

@Composable
fun SettingsScreen(
    onNavigateBack: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Scaffold(topBar = { BackTopBar("Settings", onNavigateBack) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Units", style = MaterialTheme.typography.titleSmall)
            EnumChoice(UnitSystem.entries, state.unitSystem, viewModel::setUnitSystem)
            OutlinedTextField(
                value = state.defaultCity,
                onValueChange = viewModel::updateDefaultCity,
                label = { Text("Default city") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = state.defaultState,
                onValueChange = viewModel::updateDefaultState,
                label = { Text("Default state") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Text(if (state.apiKeyPresent) "Plant API key: present" else "Plant API key: missing")
        }
    }
}
