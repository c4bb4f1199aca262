package com.zenvotra.app.ui.screens.bedsetup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvotra.app.domain.model.FrontEdge
import com.zenvotra.app.domain.model.SunExposure
import com.zenvotra.app.ui.screens.EnumChoice
import com.zenvotra.app.ui.screens.FormScreen
import com.zenvotra.app.ui.screens.TextInput

@Composable
fun BedSetupScreen(
    onNavigateToFlowerSelection: (Long) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: BedSetupViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Saved with the back stack entry, so coming back from flower selection does not open it again.
    var navigated by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(state.savedBedId) {
        val id = state.savedBedId
        if (id != null && !navigated) {
            navigated = true
            onNavigateToFlowerSelection(id)
        }
    }
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) viewModel.setPhoto(uri.toString())
    }
    FormScreen("Bed", onNavigateBack) {
        TextInput(state.length, viewModel::setLength, "Length (inches)", KeyboardType.Number)
        TextInput(state.width, viewModel::setWidth, "Width (inches)", KeyboardType.Number)
        Text("Front edge faces", style = MaterialTheme.typography.titleSmall)
        EnumChoice(FrontEdge.entries, state.frontEdge, viewModel::setFrontEdge)
        Text("Sun exposure", style = MaterialTheme.typography.titleSmall)
        EnumChoice(SunExposure.entries, state.sunExposure, viewModel::setSunExposure)
        TextInput(state.compass, viewModel::setCompass, "Compass degrees (optional)", KeyboardType.Number)
        OutlinedButton(onClick = {
            photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }) {
            Text(if (state.photoUri == null) "Add photo" else "Change photo")
        }
        if (state.photoUri != null) Text("Photo attached")
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = viewModel::saveBed, enabled = !state.isLoading) { Text("Save bed") }
    }
}
