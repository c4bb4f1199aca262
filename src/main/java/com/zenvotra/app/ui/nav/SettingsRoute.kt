/*
 * Serializable route with no arguments, so a single object instance suffices.
 */
package com.zenvotra.app.ui.nav

import kotlinx.serialization.Serializable

@Serializable
object SettingsRoute
