/*
 * Loads one bed and its flower selections once, builds a layout from them, and rebuilds it when
 * the user applies a budget. The bed id comes from the navigation route in the saved state.
 * loadData fills the private bed and selections fields, and applyBudget reuses them instead of
 * querying again. Each layout is made by LayoutEngine.generate, first with no budget and later
 * with a budget in cents. Its result and warnings replace those in uiState. applyBudget does
 * nothing until loading has set bed.
 */
package com.zenvotra.app.ui.screens.budget

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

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
import com.zenvotra.app.layout.LayoutEngine
import com.zenvotra.app.ui.nav.BudgetRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BudgetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val bedRepository: BedRepository,
    private val bedFlowerRepository: BedFlowerRepository,
    private val flowerRepository: FlowerRepository,
    private val layoutEngine: LayoutEngine
) : ViewModel() {

    /**
     * The route is decoded from SavedStateHandle, so bedId is fixed for the lifetime of this
     * ViewModel.
     */
    private val route = savedStateHandle.toRoute<BudgetRoute>()
    private val bedId = route.bedId

    /**
     * Only this class writes the mutable flow; the UI reads the read-only uiState view. Every
     * change goes through update with copy, so fields not named keep their values.
     */
    private val _uiState = MutableStateFlow(BudgetUiState())
    val uiState: StateFlow<BudgetUiState> = _uiState.asStateFlow()

    /**
     * Both are set only by loadData. If the bed lookup yields nothing, bed stays null and
     * applyBudget stays a no-op.
     */
    private var bed: Bed? = null
    private var selections: List<BedFlowerSelection> = emptyList()

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // firstOrNull reads only the first emission, so later changes to the bed are not seen.
            // If nothing or null arrives, the coroutine ends and isLoading stays true.
            val bedEntity = bedRepository.getById(bedId).firstOrNull() ?: return@launch
            // Stored enum names that don't match fall back to SOUTH and FULL_SUN instead of
            // failing the load.
            bed = Bed(
                id = bedEntity.id,
                projectId = bedEntity.projectId,
                lengthInches = bedEntity.lengthInches,
                widthInches = bedEntity.widthInches,
                frontEdge = try { FrontEdge.valueOf(bedEntity.frontEdge) } catch (_: Exception) { FrontEdge.SOUTH },
                sunExposure = try { SunExposure.valueOf(bedEntity.sunExposure) } catch (_: Exception) { SunExposure.FULL_SUN }
            )

            // As with the bed, only the first snapshot of the bed's flowers is read, and a missing
            // list becomes empty.
            val bedFlowers = bedFlowerRepository.getByBedId(bedId).firstOrNull() ?: emptyList()
            // A selection whose flower record is not found is dropped, so selections can be
            // shorter than bedFlowers.
            selections = bedFlowers.mapNotNull { bf ->
                val flower = flowerRepository.getById(bf.flowerId) ?: return@mapNotNull null
                BedFlowerSelection(
                    id = bf.id, bedId = bf.bedId, flower = flower.toDomain(),
                    unitPriceCents = bf.unitPriceCents,
                    quantityAvailable = bf.quantityAvailable,
                    requestedQuantity = bf.requestedQuantity
                )
            }

            // bed was assigned earlier in this same coroutine, so the non-null assertion holds. No
            // budget is passed on this first run.
            val result = layoutEngine.generate(bed!!, selections)
            _uiState.update { it.copy(isLoading = false, layoutResult = result, warnings = result.warnings) }
        }
    }

    fun updateBudget(text: String) {
        // Stores the raw text only; nothing is parsed or recomputed until applyBudget.
        _uiState.update { it.copy(budgetText = text) }
    }

    fun applyBudget() {
        // Before loadData has set bed, applying a budget is skipped without any feedback.
        val loadedBed = bed ?: return
        // Non-numeric budget text is ignored
        val budgetDollars = _uiState.value.budgetText.toDoubleOrNull() ?: return
        // Dollars become whole cents, rounded so "19.99" gives 1999 even when the double product
        // falls just below it.
        val budget = Math.round(100 * budgetDollars)

        viewModelScope.launch {
            // Each tap launches its own run, and whichever run finishes last sets the shown
            // result.
            _uiState.update { it.copy(isLoading = true) }
            // Reuses the selections read by loadData, so flowers added to the bed after loading
            // are left out. For example, "12.5" arrives here as a budget of 1250.
            val result = layoutEngine.generate(loadedBed, selections, budget)
            _uiState.update { it.copy(isLoading = false, layoutResult = result, warnings = result.warnings) }
        }
    }

    // Unknown enum names fall back to FULL_SUN and CUSTOM
    private fun FlowerEntity.toDomain(): Flower = Flower(
        id,
        commonName,
        scientificName,
        heightMinInches,
        heightMaxInches,
        spreadInches,
        spacingInches,
        bloomStartMonth,
        bloomEndMonth,
        hardinessZoneMin,
        hardinessZoneMax,
        try { SunExposure.valueOf(sunRequirement) } catch (_: Exception) { SunExposure.FULL_SUN },
        flowerColor,
        annualPerennial,
        try { FlowerSource.valueOf(source) } catch (_: Exception) { FlowerSource.CUSTOM }
    )
}
