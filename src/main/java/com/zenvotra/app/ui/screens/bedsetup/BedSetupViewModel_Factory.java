/*
 * Builds BedSetupViewModel objects for Dagger from two providers, a SavedStateHandle and a
 * BedRepository. The constructor and create only store the providers; get() resolves both, in that
 * order, and passes them to newInstance, which calls the view model constructor.
 */
package com.zenvotra.app.ui.screens.bedsetup;

import androidx.lifecycle.SavedStateHandle;

import com.zenvotra.app.data.repository.BedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BedSetupViewModel_Factory implements Factory<BedSetupViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BedRepository> bedRepositoryProvider;

  public BedSetupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BedRepository> bedRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bedRepositoryProvider = bedRepositoryProvider;
  }

  @Override
  public BedSetupViewModel get() {
    // Both arguments are resolved anew on each call and must stay in the order the
    // BedSetupViewModel constructor declares them.
    return newInstance(savedStateHandleProvider.get(), bedRepositoryProvider.get());
  }

  public static BedSetupViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BedRepository> bedRepositoryProvider) {
    return new BedSetupViewModel_Factory(savedStateHandleProvider, bedRepositoryProvider);
  }

  public static BedSetupViewModel newInstance(SavedStateHandle savedStateHandle,
      BedRepository bedRepository) {
    return new BedSetupViewModel(savedStateHandle, bedRepository);
  }
}
