package com.zenvotra.app.ui.screens.budget

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvotra.app.ui.screens.FormScreen
import com.zenvotra.app.ui.screens.TextInput
import com.zenvotra.app.ui.screens.layout.CostBreakdown

@Composable
fun BudgetScreen(
    onNavigateBack: () -> Unit,
    viewModel: BudgetViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    FormScreen("Budget", onNavigateBack) {
        if (state.isLoading) CircularProgressIndicator()
        TextInput(state.budgetText, viewModel::updateBudget, "Budget ($)", KeyboardType.Decimal)
        Button(onClick = viewModel::applyBudget) { Text("Apply") }
        state.layoutResult?.let { CostBreakdown(it, state.warnings) }
    }
}
