package com.zenvotra.app.ui.util

import androidx.compose.ui.graphics.Color

/**
 * Per-flower accent colors. Each flower gets a stable accent picked by cycling its id
 * through this list; negative ids fall back to the first color.
 */
object FlowerPalette {

    private val colors = listOf(
        Color(0xFFE91E63),
        Color(0xFF9C27B0),
        Color(0xFF3F51B5),
        Color(0xFF2196F3),
        Color(0xFF009688),
        Color(0xFF4CAF50),
        Color(0xFFFF9800),
        Color(0xFFF44336),
        Color(0xFF795548),
        Color(0xFFFFEB3B),
        Color(0xFF00BCD4),
        Color(0xFFFF5722)
    )

    /**
     * Kotlin's % keeps the dividend's sign: id 13 gives 13 % 12 = 1, the second color, and -5
     * gives -5, coerced to 0.
     */
    fun colorFor(flowerId: Long): Color =
        colors[(flowerId % colors.size).toInt().coerceAtLeast(0)]
}
