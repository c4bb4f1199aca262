/*
 * Snapshot of the bed form: typed text for dimensions and compass, enum choices, loading and error
 * flags, and the id set once saved.
 */
package com.zenvotra.app.ui.screens.bedsetup

import com.zenvotra.app.domain.model.FrontEdge
import com.zenvotra.app.domain.model.SunExposure

data class BedSetupUiState(
    val photoUri: String? = null,
    val length: String = "",
    val width: String = "",
    val frontEdge: FrontEdge = FrontEdge.SOUTH,
    val sunExposure: SunExposure = SunExposure.FULL_SUN,
    val compass: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val savedBedId: Long? = null
)
