/*
 * Screen state for one bed's layout; isGenerating defaults to true, so it reads busy before
 * loading.
 */
package com.zenvotra.app.ui.screens.layout

import com.zenvotra.app.data.local.entity.BedEntity
import com.zenvotra.app.domain.model.LayoutResult

data class LayoutUiState(
    val bed: BedEntity? = null,
    val layoutResult: LayoutResult? = null,
    val isGenerating: Boolean = true,
    val error: String? = null
)
