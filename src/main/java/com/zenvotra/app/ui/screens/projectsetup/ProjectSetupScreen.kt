package com.zenvotra.app.ui.screens.projectsetup

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvotra.app.ui.screens.FormScreen
import com.zenvotra.app.ui.screens.TextInput

@Composable
fun ProjectSetupScreen(
    onNavigateBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: ProjectSetupViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(state.isSaved) {
        if (state.isSaved) onDone()
    }
    FormScreen("Project", onNavigateBack) {
        TextInput(state.name, viewModel::updateName, "Project name")
        TextInput(state.zip, viewModel::updateZip, "ZIP code", KeyboardType.Number)
        if (state.isZoneLookupLoading) CircularProgressIndicator()
        val place = listOf(state.city, state.state).filter { it.isNotBlank() }.joinToString(", ")
        if (place.isNotEmpty()) Text("Location: $place")
        if (state.zone.isNotBlank()) Text("Hardiness zone: ${state.zone}")
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = viewModel::saveProject, enabled = !state.isLoading) { Text("Save") }
    }
}
