/*
 * Home screen state; loading starts true until a project list arrives.
 */
package com.zenvotra.app.ui.screens.home

import com.zenvotra.app.data.local.entity.ProjectEntity

data class HomeUiState(
    val projects: List<ProjectEntity> = emptyList(),
    val isLoading: Boolean = true
)
