/*
 * Creates ProjectSetupViewModel instances for Dagger from providers of a SavedStateHandle, a
 * ProjectRepository, a HardinessZoneRepository and the Application. The constructor or create
 * stores the providers. get resolves them and passes the values to newInstance, which invokes the
 * view model constructor in the same parameter order.
 */
package com.zenvotra.app.ui.screens.projectsetup;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.zenvotra.app.data.repository.HardinessZoneRepository;
import com.zenvotra.app.data.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectSetupViewModel_Factory implements Factory<ProjectSetupViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<HardinessZoneRepository> hardinessZoneRepositoryProvider;

  /**
   * The Application is fetched like the other dependencies, at get time, and goes in as the last
   * constructor argument.
   */
  private final Provider<Application> applicationProvider;

  public ProjectSetupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<HardinessZoneRepository> hardinessZoneRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.hardinessZoneRepositoryProvider = hardinessZoneRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProjectSetupViewModel get() {
    // The providers are called left to right in constructor order, and each call produces a new
    // ProjectSetupViewModel.
    return newInstance(savedStateHandleProvider.get(), projectRepositoryProvider.get(), hardinessZoneRepositoryProvider.get(), applicationProvider.get());
  }

  public static ProjectSetupViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<HardinessZoneRepository> hardinessZoneRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new ProjectSetupViewModel_Factory(savedStateHandleProvider, projectRepositoryProvider, hardinessZoneRepositoryProvider, applicationProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, without providers. The parameter
   * order must match the ProjectSetupViewModel constructor.
   */
  public static ProjectSetupViewModel newInstance(SavedStateHandle savedStateHandle,
      ProjectRepository projectRepository, HardinessZoneRepository hardinessZoneRepository,
      Application application) {
    return new ProjectSetupViewModel(savedStateHandle, projectRepository, hardinessZoneRepository, application);
  }
}
