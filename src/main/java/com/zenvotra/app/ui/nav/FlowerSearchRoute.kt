/*
 * Serializable route that carries one bed id, the same shape as the budget route.
 */
package com.zenvotra.app.ui.nav

import kotlinx.serialization.Serializable

@Serializable
data class FlowerSearchRoute(val bedId: Long)
