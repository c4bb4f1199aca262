/*
 * Serializable navigation route whose only argument is the bed's id.
 */
package com.zenvotra.app.ui.nav

import kotlinx.serialization.Serializable

@Serializable
data class LayoutRoute(val bedId: Long)
