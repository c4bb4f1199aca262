/*
 * Holds the app's fixed color constants, grouped into primary, secondary, tertiary, background and
 * error sets, which Theme.kt maps onto a Material 3 light color scheme.
 */
package com.zenvotra.app.ui.theme

import androidx.compose.ui.graphics.Color

// Primary palette — greens
val GardenGreen = Color(0xFF2E7D32)
/**
 * The Light and Dark shades become each palette's container and on-container colors in the scheme.
 */
val GardenGreenLight = Color(0xFF60AD5E)
val GardenGreenDark = Color(0xFF005005)
val OnPrimary = Color(0xFFFFFFFF)

// Secondary palette — ambers
val WarmAmber = Color(0xFFFF8F00)
val WarmAmberLight = Color(0xFFFFC046)
val WarmAmberDark = Color(0xFFC56000)
val OnSecondary = Color(0xFF000000)

// Tertiary palette — browns
val EarthBrown = Color(0xFF5D4037)
val EarthBrownLight = Color(0xFF8B6B61)
val EarthBrownDark = Color(0xFF321911)
val OnTertiary = Color(0xFFFFFFFF)

// Background tints
val BackgroundOffWhite = Color(0xFFFAFAF5)
val SurfaceWhite = Color(0xFFFFFFFF)
val OnBackground = Color(0xFF1C1B1F)
val OnSurface = Color(0xFF1C1B1F)

// Error
val ErrorRed = Color(0xFFB3261E)
val OnError = Color(0xFFFFFFFF)
val ErrorContainer = Color(0xFFF9DEDC)
val OnErrorContainer = Color(0xFF410E0B)
