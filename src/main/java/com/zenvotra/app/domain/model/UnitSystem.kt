/*
 * Lists the supported length units and formats an inch count in any of them.
 */
package com.zenvotra.app.domain.model

enum class UnitSystem {
    INCHES,
    FEET,
    CENTIMETERS
}

fun Int.toDisplayLength(system: UnitSystem): String =
    when (system) {
        UnitSystem.INCHES -> "${this}\""
        // Splits into whole feet and leftover inches, so 30 prints as 2'6".
        UnitSystem.FEET -> "${this / 12}'${this % 12}\""
        UnitSystem.CENTIMETERS -> {
            // Truncates toward zero, so 10 inches (25.4 cm) prints as 25 cm.
            val cm = (this * 2.54).toInt()
            "${cm} cm"
        }
    }
