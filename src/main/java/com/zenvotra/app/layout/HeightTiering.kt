package com.zenvotra.app.layout

import com.zenvotra.app.domain.model.Flower

object HeightTiering {

    /**
     * Assign each flower in the list to a height tier based on average height.
     * The list is sorted by average height; thirds are cut into FRONT/MIDDLE/BACK.
     * A single flower gets FRONT; two flowers get FRONT and BACK.
     */
    fun assignTiers(flowers: List<Flower>): Map<Flower, Tier> {
        if (flowers.isEmpty()) return emptyMap()

        // The average is a Double so odd sums keep their half. The sort is stable, so equal
        // averages keep their input order.
        val sorted = flowers.sortedBy { (it.heightMinInches + it.heightMaxInches) / 2.0 }

        return when {
            sorted.size == 1 -> mapOf(sorted[0] to Tier.FRONT)
            sorted.size == 2 -> mapOf(
                sorted[0] to Tier.FRONT,
                sorted[1] to Tier.BACK,
            )
            else -> {
                val third = sorted.size / 3
                val remainder = sorted.size % 3
                val result = mutableMapOf<Flower, Tier>()
                sorted.forEachIndexed { index, flower ->
                    val tier = when {
                        index < third -> Tier.FRONT
                        // With 5 flowers, third=1 and remainder=2, so index 0 is FRONT, 1–2 are
                        // MIDDLE and 3–4 are BACK.
                        index < third * 2 + (if (remainder >= 1) 1 else 0) -> Tier.MIDDLE
                        else -> Tier.BACK
                    }
                    result[flower] = tier
                }
                result
            }
        }
    }

    /**
     * Compute the row range [start, end] (inclusive) for each tier given total rows.
     * Tiers are distributed evenly; extra rows go to the earliest (front) tiers.
     */
    fun tierRowRanges(totalRows: Int, tierCount: Int): Map<Tier, IntRange> {
        if (totalRows <= 0 || tierCount <= 0) return emptyMap()
        val tiers = Tier.entries.take(tierCount)
        // For 7 rows over 3 tiers, base is 2 and extra is 1, giving FRONT 0..2, MIDDLE 3..4 and
        // BACK 5..6.
        val base = totalRows / tierCount
        val extra = totalRows % tierCount
        var cursor = 0
        val result = mutableMapOf<Tier, IntRange>()
        tiers.forEachIndexed { i, tier ->
            val size = base + if (i < extra) 1 else 0
            val end = cursor + size - 1
            // A zero-size tier is left out. For 2 rows over 3 tiers: FRONT 0..0, MIDDLE 1..1, and
            // no BACK.
            if (cursor <= end) result[tier] = cursor..end
            cursor = end + 1
        }
        return result
    }
}
