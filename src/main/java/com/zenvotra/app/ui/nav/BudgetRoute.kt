/*
 * Serializable route whose only argument is a single bed id.
 */
package com.zenvotra.app.ui.nav

import kotlinx.serialization.Serializable

@Serializable
data class BudgetRoute(val bedId: Long)
