/*
 * Three possible origins for a Flower record; Flower defaults to CUSTOM.
 */
package com.zenvotra.app.domain.model

enum class FlowerSource {
    PERENUAL,
    FALLBACK,
    CUSTOM,
}
