/*
 * Builds the layout screen's state by loading a bed and its flower selections, converting the
 * database entities to domain models, and running GenerateLayoutUseCase with a seed taken from the
 * clock. Loading starts once, when the ViewModel is constructed. regenerate() reuses the bed and
 * selections cached by that load with a fresh seed, without touching the database. The two paths
 * share currentSeed, cachedBed and cachedSelections, and both publish through a single StateFlow.
 * Unknown enum strings stored in the entities are replaced with fixed defaults rather than failing
 * the load.
 */
package com.zenvotra.app.ui.screens.layout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.zenvotra.app.data.local.entity.BedEntity
import com.zenvotra.app.data.local.entity.BedFlowerEntity
import com.zenvotra.app.data.local.entity.FlowerEntity
import com.zenvotra.app.data.repository.BedFlowerRepository
import com.zenvotra.app.data.repository.BedRepository
import com.zenvotra.app.data.repository.FlowerRepository
import com.zenvotra.app.domain.model.Bed
import com.zenvotra.app.domain.model.BedFlowerSelection
import com.zenvotra.app.domain.model.Flower
import com.zenvotra.app.domain.model.FlowerSource
import com.zenvotra.app.domain.model.FrontEdge
import com.zenvotra.app.domain.model.SunExposure
import com.zenvotra.app.domain.usecase.GenerateLayoutUseCase
import com.zenvotra.app.ui.nav.LayoutRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LayoutViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val bedRepository: BedRepository,
    private val bedFlowerRepository: BedFlowerRepository,
    private val flowerRepository: FlowerRepository,
    private val generateLayoutUseCase: GenerateLayoutUseCase
) : ViewModel() {

    /**
     * The typed navigation route is read from SavedStateHandle, so bedId is fixed for the lifetime
     * of this ViewModel.
     */
    private val route = savedStateHandle.toRoute<LayoutRoute>()
    val bedId: Long = route.bedId

    /**
     * Writes go through the private MutableStateFlow; the screen only sees the read-only view.
     */
    private val _uiState = MutableStateFlow(LayoutUiState())
    val uiState: StateFlow<LayoutUiState> = _uiState.asStateFlow()

    /**
     * Starts at the construction time in milliseconds; regenerate() overwrites it, so each
     * regeneration passes a different seed to the use case.
     */
    private var currentSeed: Long = System.currentTimeMillis()

    // Cache domain models for regeneration without re-fetching from DB
    private var cachedBed: Bed? = null
    /**
     * Stays empty until loadAndGenerate reaches the selection step. cachedBed is set earlier, so a
     * failure while loading selections leaves a cached bed with no selections.
     */
    private var cachedSelections: List<BedFlowerSelection> = emptyList()

    /**
     * Runs once per ViewModel; the private loader is not called from anywhere else.
     */
    init {
        loadAndGenerate()
    }

    private fun loadAndGenerate() {
        viewModelScope.launch {
            _uiState.update { it.copy(isGenerating = true) }

            try {
                // Load bed
                val bedEntity = bedRepository.getById(bedId).firstOrNull()
                // firstOrNull takes only the first emission, so later database changes are not
                // observed. A null emission or an empty flow both end with "Bed not found".
                if (bedEntity == null) {
                    _uiState.update {
                        it.copy(
                            isGenerating = false,
                            error = "Bed not found"
                        )
                    }
                    return@launch
                }

                // The bed is cached before the selections load so that regenerate() can use it
                // without another lookup.
                val bed = bedEntity.toDomain()
                cachedBed = bed

                // Load selections with flower data
                val bedFlowerEntities = bedFlowerRepository.getByBedId(bedId).firstOrNull()
                    ?: emptyList()

                // Flowers are fetched one row at a time, in sequence. A row whose flower lookup
                // returns null is dropped, so three rows with one missing flower give two
                // selections.
                val selections = bedFlowerEntities.mapNotNull { bfe ->
                    val flowerEntity = flowerRepository.getById(bfe.flowerId)
                    flowerEntity?.let { bfe.toSelection(it) }
                }
                cachedSelections = selections

                // Generate layout
                val result = generateLayoutUseCase(
                    bed = bed,
                    selections = selections,
                    seed = currentSeed
                )

                // The entity, not the domain Bed, is stored for the UI. An existing error value is
                // left as it was.
                _uiState.update {
                    it.copy(
                        bed = bedEntity,
                        layoutResult = result,
                        isGenerating = false
                    )
                }
            } catch (e: Exception) {
                // Any exception from the repositories or the use case ends here. A null message
                // produces the text "Layout generation failed: null".
                _uiState.update {
                    it.copy(
                        isGenerating = false,
                        error = "Layout generation failed: ${e.message}"
                    )
                }
            }
        }
    }

    fun regenerate() {
        // The seed is replaced before the cache check, so it changes even when the call returns
        // early.
        currentSeed = System.currentTimeMillis()
        // Does nothing until a bed has been cached, for example when the load ended with "Bed not
        // found".
        val bed = cachedBed ?: return
        val selections = cachedSelections

        viewModelScope.launch {
            // The previous layoutResult stays in the state while the new one is generated.
            _uiState.update { it.copy(isGenerating = true) }
            try {
                val result = generateLayoutUseCase(
                    bed = bed,
                    selections = selections,
                    seed = currentSeed
                )
                _uiState.update {
                    it.copy(
                        layoutResult = result,
                        isGenerating = false
                    )
                }
            } catch (e: Exception) {
                // On failure the last successful layout is kept and only the error and busy flag
                // change.
                _uiState.update {
                    it.copy(
                        isGenerating = false,
                        error = "Regeneration failed: ${e.message}"
                    )
                }
            }
        }
    }

    /**
     * valueOf matches constant names exactly and is case-sensitive. Any other string, such as a
     * lowercase or blank value, falls back to SOUTH or FULL_SUN.
     */
    private fun BedEntity.toDomain(): Bed = Bed(
        id = id,
        projectId = projectId,
        photoUri = photoUri,
        lengthInches = lengthInches,
        widthInches = widthInches,
        frontEdge = try {
            FrontEdge.valueOf(frontEdge)
        } catch (_: Exception) {
            FrontEdge.SOUTH
        },
        sunExposure = try {
            SunExposure.valueOf(sunExposure)
        } catch (_: Exception) {
            SunExposure.FULL_SUN
        },
        compassOrientationDegrees = compassOrientationDegrees
    )

    /**
     * Joins a bed-flower row with its already-fetched flower entity. The flower's fields come from
     * flowerEntity; the price and quantities come from the row.
     */
    private fun BedFlowerEntity.toSelection(flowerEntity: FlowerEntity): BedFlowerSelection =
        BedFlowerSelection(
            id = id,
            bedId = bedId,
            flower = Flower(
                id = flowerEntity.id,
                commonName = flowerEntity.commonName,
                scientificName = flowerEntity.scientificName,
                heightMinInches = flowerEntity.heightMinInches,
                heightMaxInches = flowerEntity.heightMaxInches,
                spreadInches = flowerEntity.spreadInches,
                spacingInches = flowerEntity.spacingInches,
                bloomStartMonth = flowerEntity.bloomStartMonth,
                bloomEndMonth = flowerEntity.bloomEndMonth,
                hardinessZoneMin = flowerEntity.hardinessZoneMin,
                hardinessZoneMax = flowerEntity.hardinessZoneMax,
                sunRequirement = try {
                    // An unrecognised sun requirement is treated as FULL_SUN.
                    SunExposure.valueOf(flowerEntity.sunRequirement)
                } catch (_: Exception) {
                    SunExposure.FULL_SUN
                },
                flowerColor = flowerEntity.flowerColor,
                annualPerennial = flowerEntity.annualPerennial,
                source = try {
                    // An unrecognised source string becomes CUSTOM.
                    FlowerSource.valueOf(flowerEntity.source)
                } catch (_: Exception) {
                    FlowerSource.CUSTOM
                }
            ),
            unitPriceCents = unitPriceCents,
            quantityAvailable = quantityAvailable,
            requestedQuantity = requestedQuantity
        )
}
