/*
 * Serializable route with no arguments; as an object, it has one shared instance.
 */
package com.zenvotra.app.ui.nav

import kotlinx.serialization.Serializable

@Serializable
object HomeRoute
