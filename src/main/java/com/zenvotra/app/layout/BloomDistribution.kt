package com.zenvotra.app.layout

import com.zenvotra.app.domain.model.Flower

/**
 * Orders flowers for placement to provide season-long bloom coverage.
 */
object BloomDistribution {

    /**
     * Returns a reordered list of flowers for placement, alternating between
     * the later-blooming half and the earlier-blooming half, starting with
     * the later half.
     */
    fun orderForBloomCoverage(flowers: List<Flower>): List<Flower> {
        // Empty and single-item lists come back as the same instance.
        if (flowers.size <= 1) return flowers

        // Sort by bloom start month
        val sorted = flowers.sortedBy { it.bloomStartMonth }

        // sortedBy is stable, so equal start months keep input order. With an odd count the late
        // half gets the extra item: 5 flowers split 2 early and 3 late, giving L0 E0 L1 E1 L2.
        val half = sorted.size / 2
        val earlyBloomers = sorted.subList(0, half)
        val lateBloomers = sorted.subList(half, sorted.size)

        val result = mutableListOf<Flower>()
        val earlyIter = earlyBloomers.iterator()
        val lateIter = lateBloomers.iterator()
        // Alternate: one late bloomer, then one early bloomer
        while (earlyIter.hasNext() || lateIter.hasNext()) {
            if (lateIter.hasNext()) {
                result.add(lateIter.next())
            }
            if (earlyIter.hasNext()) {
                result.add(earlyIter.next())
            }
        }

        return result
    }
}
