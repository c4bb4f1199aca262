/*
 * Lists three sun exposure levels, from full sun to full shade.
 */
package com.zenvotra.app.domain.model

enum class SunExposure {
    FULL_SUN,
    PARTIAL_SHADE,
    FULL_SHADE
}
