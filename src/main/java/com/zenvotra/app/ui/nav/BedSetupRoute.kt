/*
 * Serializable route holding a project id and a bed id; the bed id is 0L when omitted.
 */
package com.zenvotra.app.ui.nav

import kotlinx.serialization.Serializable

@Serializable
data class BedSetupRoute(
    val projectId: Long,
    val bedId: Long = 0L,
)
