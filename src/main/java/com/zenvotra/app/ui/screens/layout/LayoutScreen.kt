package com.zenvotra.app.ui.screens.layout

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenvotra.app.data.local.entity.BedEntity
import com.zenvotra.app.domain.model.LayoutResult
import com.zenvotra.app.domain.model.Money
import com.zenvotra.app.domain.model.UnitSystem
import com.zenvotra.app.domain.model.toDisplayLength
import com.zenvotra.app.ui.screens.FormScreen
import com.zenvotra.app.ui.theme.EarthBrownLight
import com.zenvotra.app.ui.util.FlowerPalette

@Composable
fun LayoutScreen(
    onNavigateToBudget: (Long) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: LayoutViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    FormScreen("Layout", onNavigateBack) {
        if (state.isGenerating) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val bed = state.bed
        val result = state.layoutResult
        if (bed != null) {
            Text(
                "Bed ${bed.lengthInches.toDisplayLength(UnitSystem.INCHES)} × " +
                    bed.widthInches.toDisplayLength(UnitSystem.INCHES)
            )
            if (result != null) BedDrawing(bed, result)
        }
        if (result != null) CostBreakdown(result)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = viewModel::regenerate) { Text("Regenerate") }
            Button(onClick = { onNavigateToBudget(viewModel.bedId) }) { Text("Budget") }
        }
    }
}

/**
 * The bed to scale, front edge at the bottom, each placement a dot its flower's spread wide; then
 * a legend of the flowers in their colours.
 */
@Composable
private fun BedDrawing(bed: BedEntity, result: LayoutResult) {
    val length = bed.lengthInches.coerceAtLeast(1).toFloat()
    val width = bed.widthInches.coerceAtLeast(1).toFloat()
    Canvas(
        Modifier.fillMaxWidth().aspectRatio(length / width).background(EarthBrownLight)
    ) {
        val scale = size.width / length
        result.placements.forEach { placement ->
            drawCircle(
                color = FlowerPalette.colorFor(placement.flower.id),
                radius = (placement.flower.spreadInches * scale / 2).coerceAtLeast(3f),
                center = Offset(placement.xInches * scale, size.height - placement.yInches * scale)
            )
        }
    }
    Text("Front: ${bed.frontEdge.lowercase()}", style = MaterialTheme.typography.labelSmall)
    result.placements.map { it.flower }.distinctBy { it.id }.forEach { flower ->
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.size(12.dp).background(FlowerPalette.colorFor(flower.id), CircleShape))
            Text(flower.commonName)
        }
    }
}

/**
 * One line per flower (quantity, unit price, subtotal), the total, then the layout's warnings.
 */
@Composable
fun CostBreakdown(result: LayoutResult, warnings: List<String> = result.warnings) {
    Text("Cost", style = MaterialTheme.typography.titleMedium)
    result.costBreakdown.forEach { line ->
        Text(
            "${line.flowerName}: ${line.quantity} × ${Money(line.unitPriceCents).format()} = " +
                Money(line.subtotalCents).format()
        )
    }
    Text("Total: ${Money(result.totalCents).format()}", style = MaterialTheme.typography.titleSmall)
    warnings.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
}
