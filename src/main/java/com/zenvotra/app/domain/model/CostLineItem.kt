/*
 * One cost row per flower, with unit price and subtotal both stored in cents.
 */
package com.zenvotra.app.domain.model

data class CostLineItem(
    val flowerName: String,
    val quantity: Int,
    val unitPriceCents: Long,
    val subtotalCents: Long,
)
