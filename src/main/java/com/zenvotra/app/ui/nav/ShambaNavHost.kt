package com.zenvotra.app.ui.nav

import androidx.compose.runtime.Composable
import com.zenvotra.app.ui.theme.ZenvoTraTheme

/**
 * Application root, wrapped in the app theme.
 */
@Composable
fun ShambaNavHost() {
    ZenvoTraTheme(ShambaNavGraph.content)
}
