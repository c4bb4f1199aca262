/*
 * Backs the bed setup form: reads the project and bed ids from the navigation route, loads a
 * stored bed for editing when the bed id is non-zero, and publishes every edit as a copy of
 * BedSetupUiState through a StateFlow. Setters only store what the user typed. saveBed is where
 * dimensions are parsed and checked, and it either updates the loaded bed or creates a new one
 * under projectId. Success is reported by setting savedBedId and failure by an error message, so
 * callers react to state rather than to a return value.
 */
package com.zenvotra.app.ui.screens.bedsetup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.zenvotra.app.data.local.entity.BedEntity
import com.zenvotra.app.data.repository.BedRepository
import com.zenvotra.app.domain.model.FrontEdge
import com.zenvotra.app.domain.model.SunExposure
import com.zenvotra.app.ui.nav.BedSetupRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BedSetupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val bedRepository: BedRepository
) : ViewModel() {

    private val route: BedSetupRoute = savedStateHandle.toRoute()
    val projectId: Long = route.projectId
    /**
     * A bedId of 0 means no bed exists yet, and the form starts with the defaults.
     */
    private val bedId: Long = route.bedId

    private val _uiState = MutableStateFlow(BedSetupUiState())
    val uiState: StateFlow<BedSetupUiState> = _uiState.asStateFlow()

    /**
     * Set only by a successful load. saveBed checks it to choose update over create, and copying
     * it keeps any columns the form does not edit.
     */
    private var existingBed: BedEntity? = null

    init {
        if (bedId != 0L) {
            loadExistingBed()
        }
    }

    private fun loadExistingBed() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // firstOrNull takes only the first value the repository's flow emits, so later changes
            // to the bed are not pushed into the form.
            val bed = bedRepository.getById(bedId).firstOrNull()
            if (bed != null) {
                existingBed = bed
                _uiState.update {
                    it.copy(
                        photoUri = bed.photoUri,
                        length = bed.lengthInches.toString(),
                        width = bed.widthInches.toString(),
                        frontEdge = FrontEdge.valueOf(bed.frontEdge),
                        sunExposure = SunExposure.valueOf(bed.sunExposure),
                        compass = bed.compassOrientationDegrees?.toString() ?: "",
                        isLoading = false
                    )
                }
            } else {
                _uiState.update { it.copy(isLoading = false, error = "Bed not found") }
            }
        }
    }

    fun setPhoto(uri: String?) {
        _uiState.update { it.copy(photoUri = uri) }
    }

    fun setLength(length: String) {
        // Editing a dimension clears an earlier validation message. The other setters leave error
        // as it is.
        _uiState.update { it.copy(length = length, error = null) }
    }

    fun setWidth(width: String) {
        _uiState.update { it.copy(width = width, error = null) }
    }

    fun setFrontEdge(frontEdge: FrontEdge) {
        _uiState.update { it.copy(frontEdge = frontEdge) }
    }

    fun setSunExposure(sunExposure: SunExposure) {
        _uiState.update { it.copy(sunExposure = sunExposure) }
    }

    fun setCompass(degrees: String) {
        _uiState.update { it.copy(compass = degrees) }
    }

    fun saveBed() {
        // The state is read once, before launching, so the save uses exactly the values present
        // when it was called.
        val state = _uiState.value
        // toIntOrNull accepts only whole numbers: "12" gives 12, while "12.5", "abc" or an empty
        // field give null and fail the check below, as do 0 and negatives.
        val lengthInches = state.length.toIntOrNull()
        val widthInches = state.width.toIntOrNull()

        if (lengthInches == null || lengthInches <= 0) {
            _uiState.update { it.copy(error = "Please enter a valid length") }
            return
        }
        if (widthInches == null || widthInches <= 0) {
            _uiState.update { it.copy(error = "Please enter a valid width") }
            return
        }

        // Compass is optional. Blank or non-numeric text becomes null and is stored as no
        // orientation rather than raising an error.
        val compassDegrees = state.compass.toIntOrNull()

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // Update is chosen only when the load found a bed. Otherwise a new bed is created.
                val existing = existingBed
                val newBedId = if (existing != null) {
                    bedRepository.update(
                        existing.copy(
                            photoUri = state.photoUri,
                            lengthInches = lengthInches,
                            widthInches = widthInches,
                            frontEdge = state.frontEdge.name,
                            sunExposure = state.sunExposure.name,
                            compassOrientationDegrees = compassDegrees
                        )
                    )
                    // The loaded bed's own id is reported as the saved id.
                    existing.id
                } else bedRepository.create(
                    projectId = projectId,
                    photoUri = state.photoUri,
                    lengthInches = lengthInches,
                    widthInches = widthInches,
                    frontEdge = state.frontEdge.name,
                    sunExposure = state.sunExposure.name,
                    compassOrientationDegrees = compassDegrees
                )
                _uiState.update {
                    it.copy(isLoading = false, savedBedId = newBedId)
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = "Save failed: ${e.message}"
                    )
                }
            }
        }
    }

}
