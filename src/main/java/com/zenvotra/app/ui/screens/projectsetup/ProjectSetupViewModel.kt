/*
 * Drives a screen that creates or edits a project, using the route's projectId to choose between
 * the two modes. A nonzero id loads the stored project once into the UI state and remembers it in
 * existingProject. Each edit to the ZIP either schedules a debounced zone and geocoder lookup, or
 * clears the derived fields and cancels any pending lookup. saveProject checks the name, then
 * updates existingProject if one was loaded and creates a new project otherwise.
 */
package com.zenvotra.app.ui.screens.projectsetup

import android.app.Application
import android.location.Geocoder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.zenvotra.app.data.local.entity.ProjectEntity
import com.zenvotra.app.data.repository.HardinessZoneRepository
import com.zenvotra.app.data.repository.ProjectRepository
import com.zenvotra.app.ui.nav.ProjectSetupRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProjectSetupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val projectRepository: ProjectRepository,
    private val hardinessZoneRepository: HardinessZoneRepository,
    private val application: Application
) : ViewModel() {

    private val route = savedStateHandle.toRoute<ProjectSetupRoute>()
    /**
     * A value of 0 means a new project, so init skips loading.
     */
    private val projectId: Long = route.projectId

    private val _uiState = MutableStateFlow(ProjectSetupUiState())
    val uiState: StateFlow<ProjectSetupUiState> = _uiState.asStateFlow()

    /**
     * Set only when loading finds the project; saveProject uses it to decide between update and
     * create.
     */
    private var existingProject: ProjectEntity? = null
    /**
     * Holds the latest ZIP lookup so that a newer edit can cancel it before it writes state.
     */
    private var zoneLookupJob: Job? = null

    init {
        if (projectId != 0L) {
            loadExistingProject()
        }
    }

    private fun loadExistingProject() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // firstOrNull takes only the first emission, so later changes in the repository do not
            // refresh the form.
            val project = projectRepository.getById(projectId).firstOrNull()
            if (project != null) {
                existingProject = project
                _uiState.update {
                    it.copy(
                        name = project.name,
                        city = project.city,
                        state = project.state,
                        zip = project.zipCode,
                        zone = project.hardinessZone,
                        isLoading = false
                    )
                }
            } else {
                _uiState.update { it.copy(isLoading = false, error = "Project not found") }
            }
        }
    }

    fun updateName(name: String) {
        _uiState.update { it.copy(name = name, error = null) }
    }

    fun updateZip(zip: String) {
        _uiState.update { it.copy(zip = zip, error = null) }
        // For example, "12345" schedules a lookup, while "1234" or "1234a" clears city, state and
        // zone and stops the loading flag.
        if (zip.length == 5 && zip.all { it.isDigit() }) {
            lookupZoneDebounced(zip)
        } else {
            zoneLookupJob?.cancel()
            _uiState.update { it.copy(city = "", state = "", zone = "", isZoneLookupLoading = false) }
        }
    }

    private fun lookupZoneDebounced(zip: String) {
        // Each call cancels the previous job, so of several ZIPs typed within 500 ms only the last
        // reaches the repository and geocoder.
        zoneLookupJob?.cancel()
        zoneLookupJob = viewModelScope.launch {
            delay(500) // debounce
            _uiState.update { it.copy(isZoneLookupLoading = true) }
            try {
                val result = hardinessZoneRepository.lookupZone(zip)
                // Geocoder is called on the IO dispatcher, and any exception it throws becomes
                // null, so a geocoding failure still lets the zone result through.
                val geoAddr = withContext(Dispatchers.IO) {
                    try {
                        @Suppress("DEPRECATION")
                        Geocoder(application, Locale.US).getFromLocationName(zip, 1)?.firstOrNull()
                    } catch (_: Exception) { null }
                }
                _uiState.update {
                    it.copy(
                        city = geoAddr?.locality ?: geoAddr?.subAdminArea ?: "",
                        state = geoAddr?.adminArea ?: "",
                        zone = result?.zone ?: "",
                        isZoneLookupLoading = false,
                        error = if (result == null) "Could not determine zone for this ZIP" else null
                    )
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isZoneLookupLoading = false, error = "Zone lookup failed: ${e.message}") }
            }
        }
    }

    fun saveProject() {
        // The state is captured before launching, so the save uses the values present when it was
        // requested.
        val state = _uiState.value
        if (state.name.isBlank()) {
            _uiState.update { it.copy(error = "Name is required") }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val existing = existingProject
                if (existing != null) {
                    // copy keeps every other field of the loaded entity and replaces only the five
                    // edited ones.
                    projectRepository.update(
                        existing.copy(
                            name = state.name,
                            city = state.city,
                            state = state.state,
                            zipCode = state.zip,
                            hardinessZone = state.zone
                        )
                    )
                } else {
                    projectRepository.create(
                        name = state.name,
                        city = state.city,
                        state = state.state,
                        zip = state.zip,
                        zone = state.zone
                    )
                }
                // isSaved is set only after update or create returns without throwing.
                _uiState.update { it.copy(isLoading = false, isSaved = true) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = "Save failed: ${e.message}") }
            }
        }
    }
}
