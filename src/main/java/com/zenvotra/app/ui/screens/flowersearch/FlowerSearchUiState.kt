/*
 * Immutable state of the flower search screen: the query, its results, the flowers chosen so far,
 * a searching flag, two dialog flags and the add dialog's inputs.
 */
package com.zenvotra.app.ui.screens.flowersearch

import com.zenvotra.app.data.local.entity.FlowerEntity

/**
 * The add dialog's price and quantity are kept as raw text, with quantity starting at "1"; a null
 * error means none.
 */
data class FlowerSearchUiState(
    val query: String = "",
    val searchResults: List<FlowerEntity> = emptyList(),
    val selectedFlowers: List<SelectedFlower> = emptyList(),
    val isSearching: Boolean = false,
    val showCustomDialog: Boolean = false,
    val showAddDialog: Boolean = false,
    val addDialogFlower: FlowerEntity? = null,
    val addDialogPrice: String = "",
    val addDialogQty: String = "1",
    val error: String? = null
)
