/*
 * Budget screen state: typed budget text, latest layout and its warnings, and a loading flag that
 * starts true.
 */
package com.zenvotra.app.ui.screens.budget

import com.zenvotra.app.domain.model.LayoutResult

data class BudgetUiState(
    val budgetText: String = "",
    val layoutResult: LayoutResult? = null,
    val isLoading: Boolean = true,
    val warnings: List<String> = emptyList()
)
