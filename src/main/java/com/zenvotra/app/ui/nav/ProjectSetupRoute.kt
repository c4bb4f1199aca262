/*
 * Serializable route holding a project id, which defaults to 0L when omitted.
 */
package com.zenvotra.app.ui.nav

import kotlinx.serialization.Serializable

@Serializable
data class ProjectSetupRoute(val projectId: Long = 0L)
