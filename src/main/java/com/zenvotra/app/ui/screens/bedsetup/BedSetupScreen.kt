package com.zenvotra.app.ui.screens.bedsetup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvotra.app.domain.model.FrontEdge
import com.zenvotra.app.domain.model.SunExposure
import com.zenvotra.app.ui.screens.BackTopBar
import com.zenvotra.app.ui.screens.EnumChoice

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
    Scaffold(topBar = { BackTopBar("Bed", onNavigateBack) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val number = KeyboardOptions(keyboardType = KeyboardType.Number)
            OutlinedTextField(
                value = state.length,
                onValueChange = viewModel::setLength,
                label = { Text("Length (inches)") },
                singleLine = true,
                keyboardOptions = number,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = state.width,
                onValueChange = viewModel::setWidth,
                label = { Text("Width (inches)") },
                singleLine = true,
                keyboardOptions = number,
                modifier = Modifier.fillMaxWidth()
            )
            Text("Front edge faces", style = MaterialTheme.typography.titleSmall)
            EnumChoice(FrontEdge.entries, state.frontEdge, viewModel::setFrontEdge)
            Text("Sun exposure", style = MaterialTheme.typography.titleSmall)
            EnumChoice(SunExposure.entries, state.sunExposure, viewModel::setSunExposure)
            OutlinedTextField(
                value = state.compass,
                onValueChange = viewModel::setCompass,
                label = { Text("Compass degrees (optional)") },
                singleLine = true,
                keyboardOptions = number,
                modifier = Modifier.fillMaxWidth()
            )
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
}
