/*
 * Bundles a layout's flower placements, cost line items, total in cents, any warnings and a seed
 * value.
 */
package com.zenvotra.app.domain.model

data class LayoutResult(
    val placements: List<Placement>,
    val costBreakdown: List<CostLineItem>,
    val totalCents: Long,
    val warnings: List<String> = emptyList(),
    val seed: Long
)
