/*
 * Rebuilds a bed layout under a required budget by passing every argument unchanged to the layout
 * engine.
 */
package com.zenvotra.app.domain.usecase

import com.zenvotra.app.domain.model.Bed
import com.zenvotra.app.domain.model.BedFlowerSelection
import com.zenvotra.app.domain.model.LayoutResult
import com.zenvotra.app.layout.LayoutEngine
import javax.inject.Inject

/**
 * Adjusts an existing layout when budget constraints change.
 */
class AdjustLayoutForBudgetUseCase @Inject constructor(
    private val layoutEngine: LayoutEngine,
) {
    /**
     * The budget cannot be null here, and the default seed is taken from the clock, so two calls
     * may get different seeds unless one is passed.
     */
    operator fun invoke(
        bed: Bed,
        selections: List<BedFlowerSelection>,
        budgetCents: Long,
        seed: Long = System.currentTimeMillis(),
    ): LayoutResult {
        // Re-generate with budget constraint
        return layoutEngine.generate(bed, selections, budgetCents, seed)
    }
}
