/*
 * Turns the repository's project stream into home screen state and sends delete requests to the
 * repository.
 */
package com.zenvotra.app.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvotra.app.data.local.entity.ProjectEntity
import com.zenvotra.app.data.repository.ProjectRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val projectRepository: ProjectRepository
) : ViewModel() {
    /**
     * Each list emitted by getAll becomes a state with loading off; before the first emission,
     * collectors get the default loading state. Upstream collection stops five seconds after the
     * last subscriber leaves.
     */
    val uiState: StateFlow<HomeUiState> = projectRepository.getAll()
        .map { HomeUiState(projects = it, isLoading = false) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), HomeUiState())

    fun deleteProject(project: ProjectEntity) {
        // The delete runs in viewModelScope and is cancelled if the ViewModel is cleared; uiState
        // changes only if getAll emits again.
        viewModelScope.launch { projectRepository.delete(project) }
    }
}
