package com.zenvotra.app.domain.model

enum class UnitSystem {
    INCHES,
    FEET,
    CENTIMETERS
}
