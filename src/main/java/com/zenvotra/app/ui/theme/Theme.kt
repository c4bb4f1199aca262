/*
 * Wraps content in MaterialTheme with one light color scheme built from the palette constants, so
 * composables under ZenvoTraTheme that read MaterialTheme.colorScheme get these colors.
 */
package com.zenvotra.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Built once as a file-level value and reused on every recomposition; any role not listed keeps
 * lightColorScheme's default.
 */
private val LightColorScheme = lightColorScheme(
    primary = GardenGreen,
    onPrimary = OnPrimary,
    primaryContainer = GardenGreenLight,
    onPrimaryContainer = GardenGreenDark,

    secondary = WarmAmber,
    onSecondary = OnSecondary,
    secondaryContainer = WarmAmberLight,
    onSecondaryContainer = WarmAmberDark,

    tertiary = EarthBrown,
    onTertiary = OnTertiary,
    tertiaryContainer = EarthBrownLight,
    onTertiaryContainer = EarthBrownDark,

    background = BackgroundOffWhite,
    onBackground = OnBackground,
    surface = SurfaceWhite,
    onSurface = OnSurface,

    error = ErrorRed,
    onError = OnError,
    errorContainer = ErrorContainer,
    onErrorContainer = OnErrorContainer
)

@Composable
fun ZenvoTraTheme(
    content: @Composable () -> Unit
) {
    // No dark scheme is offered, so the app always renders in light colors.
    MaterialTheme(
        colorScheme = LightColorScheme,
        typography = Typography,
        content = content
    )
}
