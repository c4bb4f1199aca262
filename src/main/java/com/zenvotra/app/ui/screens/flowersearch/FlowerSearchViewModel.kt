/*
 * Backs a screen that picks flowers for one bed. It reads the bed id from the navigation route,
 * mirrors the bed's stored flowers into UI state, runs a debounced text search, and writes added
 * or custom flowers through the repositories. All screen data sits in one state flow that is
 * changed only by copy. The add, remove and custom-flower calls write only to the repositories.
 * The selected list in state changes only when the bed-flower stream collected at startup emits.
 */
package com.zenvotra.app.ui.screens.flowersearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.zenvotra.app.data.local.entity.FlowerEntity
import com.zenvotra.app.data.repository.BedFlowerRepository
import com.zenvotra.app.data.repository.FlowerRepository
import com.zenvotra.app.ui.nav.FlowerSearchRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FlowerSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val flowerRepository: FlowerRepository,
    private val bedFlowerRepository: BedFlowerRepository
) : ViewModel() {

    /**
     * The route is decoded once, so bedId stays fixed for the ViewModel's lifetime.
     */
    private val route = savedStateHandle.toRoute<FlowerSearchRoute>()
    val bedId: Long = route.bedId

    private val _uiState = MutableStateFlow(FlowerSearchUiState())
    val uiState: StateFlow<FlowerSearchUiState> = _uiState.asStateFlow()

    /**
     * Holds the pending search so that each new query can cancel it. At most one search is pending
     * at a time.
     */
    private var searchJob: Job? = null

    init {
        loadExistingSelections()
    }

    private fun loadExistingSelections() {
        viewModelScope.launch {
            // This collection runs as long as viewModelScope lives. Each emission rebuilds the
            // whole selected list, fetching each flower one by one. Rows whose flower lookup
            // returns null are dropped.
            bedFlowerRepository.getByBedId(bedId).collect { bedFlowers ->
                val selected = bedFlowers.mapNotNull { bf ->
                    val flower = flowerRepository.getById(bf.flowerId)
                    flower?.let {
                        SelectedFlower(
                            bedFlowerEntity = bf,
                            flower = it,
                            priceCents = bf.unitPriceCents,
                            quantity = bf.requestedQuantity
                        )
                    }
                }
                _uiState.update { it.copy(selectedFlowers = selected) }
            }
        }
    }

    fun updateQuery(query: String) {
        _uiState.update { it.copy(query = query) }
        // The cancel comes before the length check, so shortening the query below two characters
        // also stops an earlier search from writing stale results.
        searchJob?.cancel()
        if (query.length < 2) {
            _uiState.update { it.copy(searchResults = emptyList(), isSearching = false) }
            return
        }
        searchJob = viewModelScope.launch {
            // Typing "ro", "ros" and "rose" less than 300 ms apart cancels the first two jobs
            // here, so only "rose" is searched.
            delay(300) // debounce
            _uiState.update { it.copy(isSearching = true) }
            try {
                val results = flowerRepository.search(query)
                _uiState.update { it.copy(searchResults = results, isSearching = false) }
            } catch (e: Exception) {
                // On failure, the previous searchResults are left in place.
                _uiState.update { it.copy(isSearching = false, error = "Search failed: ${e.message}") }
            }
        }
    }

    fun showAddFlowerDialog(flower: FlowerEntity) {
        // Price and quantity are reset on every open, so values typed for a previous flower do not
        // carry over.
        _uiState.update {
            it.copy(
                showAddDialog = true,
                addDialogFlower = flower,
                addDialogPrice = "",
                addDialogQty = "1"
            )
        }
    }

    fun updateAddDialogPrice(price: String) {
        _uiState.update { it.copy(addDialogPrice = price) }
    }

    fun updateAddDialogQty(qty: String) {
        _uiState.update { it.copy(addDialogQty = qty) }
    }

    fun dismissAddDialog() {
        _uiState.update { it.copy(showAddDialog = false, addDialogFlower = null) }
    }

    fun confirmAddFlower() {
        val state = _uiState.value
        // Without an opened dialog flower, nothing is written.
        val flower = state.addDialogFlower ?: return
        // An empty or unparsable price becomes 0 cents. An unparsable quantity such as "abc"
        // becomes 1, while "0" stays 0.
        val priceCents = dollarsTextToCents(state.addDialogPrice)
        val qty = state.addDialogQty.toIntOrNull() ?: 1

        viewModelScope.launch {
            bedFlowerRepository.add(
                bedId,
                flower.id,
                priceCents,
                null,
                qty
            )
            // The dialog closes only after the add returns. If the add throws, the dialog stays
            // open.
            dismissAddDialog()
        }
    }

    fun removeFlower(selected: SelectedFlower) {
        viewModelScope.launch {
            bedFlowerRepository.delete(selected.bedFlowerEntity)
        }
    }

    fun toggleCustomDialog() {
        _uiState.update { it.copy(showCustomDialog = !it.showCustomDialog) }
    }

    fun addCustomFlower(
        commonName: String,
        heightMin: Int,
        heightMax: Int,
        spread: Int,
        priceCents: Long,
        qty: Int
    ) {
        viewModelScope.launch {
            // Height and spread come from the arguments, and spread fills two positions. The other
            // values are fixed, and the last is the creation time in milliseconds.
            val flower = FlowerEntity(
                0L,
                commonName,
                null,
                heightMin,
                heightMax,
                spread,
                spread,
                4,
                9,
                1,
                13,
                "FULL_SUN",
                "Unknown",
                "perennial",
                "CUSTOM",
                null,
                System.currentTimeMillis()
            )
            // The id returned by this insert is what links the new flower to the bed, so the
            // insert must finish before the add.
            val flowerId = flowerRepository.addCustomFlower(flower)
            bedFlowerRepository.add(
                bedId,
                flowerId,
                priceCents,
                null,
                qty
            )
            _uiState.update { it.copy(showCustomDialog = false) }
        }
    }
}

/**
 * Parses dollars and rounds to whole cents, so "3.5" gives 350 and "2.999" gives 300. An empty or
 * non-numeric string gives 0.
 */
internal fun dollarsTextToCents(text: String): Long = text.toDoubleOrNull()?.let { Math.round(it * 100) } ?: 0L
