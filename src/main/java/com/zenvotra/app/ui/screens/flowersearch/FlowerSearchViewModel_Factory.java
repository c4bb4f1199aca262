/*
 * Builds FlowerSearchViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * FlowerRepository and a BedFlowerRepository. The constructor or create captures the providers.
 * get pulls one value from each and hands them to newInstance, which calls the view model
 * constructor directly.
 */
package com.zenvotra.app.ui.screens.flowersearch;

import androidx.lifecycle.SavedStateHandle;

import com.zenvotra.app.data.repository.BedFlowerRepository;
import com.zenvotra.app.data.repository.FlowerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowerSearchViewModel_Factory implements Factory<FlowerSearchViewModel> {
  /**
   * Only the providers are stored, not their values, so no dependency is resolved until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlowerRepository> flowerRepositoryProvider;

  private final Provider<BedFlowerRepository> bedFlowerRepositoryProvider;

  public FlowerSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlowerRepository> flowerRepositoryProvider,
      Provider<BedFlowerRepository> bedFlowerRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.flowerRepositoryProvider = flowerRepositoryProvider;
    this.bedFlowerRepositoryProvider = bedFlowerRepositoryProvider;
  }

  @Override
  public FlowerSearchViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // Each call builds a new view model, even when a provider returns a shared instance.
    return newInstance(savedStateHandleProvider.get(), flowerRepositoryProvider.get(), bedFlowerRepositoryProvider.get());
  }

  public static FlowerSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlowerRepository> flowerRepositoryProvider,
      Provider<BedFlowerRepository> bedFlowerRepositoryProvider) {
    return new FlowerSearchViewModel_Factory(savedStateHandleProvider, flowerRepositoryProvider, bedFlowerRepositoryProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this without providers, so the
   * argument order must match the FlowerSearchViewModel constructor.
   */
  public static FlowerSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      FlowerRepository flowerRepository, BedFlowerRepository bedFlowerRepository) {
    return new FlowerSearchViewModel(savedStateHandle, flowerRepository, bedFlowerRepository);
  }
}
