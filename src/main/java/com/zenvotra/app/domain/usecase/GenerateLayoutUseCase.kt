/*
 * Produces a bed layout by forwarding the bed, flower selections, optional budget and seed to the
 * layout engine unchanged.
 */
package com.zenvotra.app.domain.usecase

import com.zenvotra.app.domain.model.Bed
import com.zenvotra.app.domain.model.BedFlowerSelection
import com.zenvotra.app.domain.model.LayoutResult
import com.zenvotra.app.layout.LayoutEngine
import javax.inject.Inject

/**
 * Orchestrates layout generation by delegating to the LayoutEngine.
 */
class GenerateLayoutUseCase @Inject constructor(
    private val layoutEngine: LayoutEngine,
) {
    /**
     * A null budget is handed to the engine as is, and the seed defaults to the current time in
     * milliseconds.
     */
    operator fun invoke(
        bed: Bed,
        selections: List<BedFlowerSelection>,
        budgetCents: Long? = null,
        seed: Long = System.currentTimeMillis(),
    ): LayoutResult {
        return layoutEngine.generate(bed, selections, budgetCents, seed)
    }
}
