/*
 * Wraps a whole-cent amount and renders it as a dollar string.
 */
package com.zenvotra.app.domain.model

@JvmInline
value class Money(val cents: Long) {
    fun format(): String {
        val dollars = cents / 100
        val remainingCents = cents % 100
        // Cents are zero-padded to two digits, so 1205 cents prints as "$12.05".
        return "\$$dollars.${remainingCents.toString().padStart(2, '0')}"
    }
}
