/*
 * Builds BudgetViewModel objects for Dagger from five providers: saved state, the bed, bed-flower
 * and flower repositories, and a LayoutEngine. The constructor and create only store the
 * providers; get() resolves all five and passes them to newInstance, which calls the view model
 * constructor. Nothing is cached here, so each get() yields a new view model, and each dependency
 * is shared only as far as its own provider's scope allows.
 */
package com.zenvotra.app.ui.screens.budget;

import androidx.lifecycle.SavedStateHandle;

import com.zenvotra.app.data.repository.BedFlowerRepository;
import com.zenvotra.app.data.repository.BedRepository;
import com.zenvotra.app.data.repository.FlowerRepository;
import com.zenvotra.app.layout.LayoutEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetViewModel_Factory implements Factory<BudgetViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BedRepository> bedRepositoryProvider;

  private final Provider<BedFlowerRepository> bedFlowerRepositoryProvider;

  private final Provider<FlowerRepository> flowerRepositoryProvider;

  /**
   * Whether this engine is shared with other consumers depends on the provider passed in;
   * LayoutEngine_Factory itself builds a new engine on every get().
   */
  private final Provider<LayoutEngine> layoutEngineProvider;

  public BudgetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BedRepository> bedRepositoryProvider,
      Provider<BedFlowerRepository> bedFlowerRepositoryProvider,
      Provider<FlowerRepository> flowerRepositoryProvider,
      Provider<LayoutEngine> layoutEngineProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bedRepositoryProvider = bedRepositoryProvider;
    this.bedFlowerRepositoryProvider = bedFlowerRepositoryProvider;
    this.flowerRepositoryProvider = flowerRepositoryProvider;
    this.layoutEngineProvider = layoutEngineProvider;
  }

  @Override
  public BudgetViewModel get() {
    // The argument order matches the BudgetViewModel constructor; adding a dependency means
    // changing the fields, the constructor, create and newInstance together.
    return newInstance(savedStateHandleProvider.get(), bedRepositoryProvider.get(), bedFlowerRepositoryProvider.get(), flowerRepositoryProvider.get(), layoutEngineProvider.get());
  }

  public static BudgetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BedRepository> bedRepositoryProvider,
      Provider<BedFlowerRepository> bedFlowerRepositoryProvider,
      Provider<FlowerRepository> flowerRepositoryProvider,
      Provider<LayoutEngine> layoutEngineProvider) {
    return new BudgetViewModel_Factory(savedStateHandleProvider, bedRepositoryProvider, bedFlowerRepositoryProvider, flowerRepositoryProvider, layoutEngineProvider);
  }

  public static BudgetViewModel newInstance(SavedStateHandle savedStateHandle,
      BedRepository bedRepository, BedFlowerRepository bedFlowerRepository,
      FlowerRepository flowerRepository, LayoutEngine layoutEngine) {
    return new BudgetViewModel(savedStateHandle, bedRepository, bedFlowerRepository, flowerRepository, layoutEngine);
  }
}
