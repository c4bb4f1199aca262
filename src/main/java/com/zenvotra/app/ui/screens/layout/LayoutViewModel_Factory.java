/*
 * Supplies LayoutViewModel instances to Dagger from five providers: a SavedStateHandle, the bed,
 * bed-flower and flower repositories, and a GenerateLayoutUseCase. The constructor or create
 * captures the providers. get resolves each one and hands the values to newInstance, which calls
 * the LayoutViewModel constructor with the parameters in the same order.
 */
package com.zenvotra.app.ui.screens.layout;

import androidx.lifecycle.SavedStateHandle;

import com.zenvotra.app.data.repository.BedFlowerRepository;
import com.zenvotra.app.data.repository.BedRepository;
import com.zenvotra.app.data.repository.FlowerRepository;
import com.zenvotra.app.domain.usecase.GenerateLayoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LayoutViewModel_Factory implements Factory<LayoutViewModel> {
  /**
   * The factory holds only providers, so dependencies are looked up on each get call rather than
   * when the factory is made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BedRepository> bedRepositoryProvider;

  private final Provider<BedFlowerRepository> bedFlowerRepositoryProvider;

  private final Provider<FlowerRepository> flowerRepositoryProvider;

  private final Provider<GenerateLayoutUseCase> generateLayoutUseCaseProvider;

  public LayoutViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BedRepository> bedRepositoryProvider,
      Provider<BedFlowerRepository> bedFlowerRepositoryProvider,
      Provider<FlowerRepository> flowerRepositoryProvider,
      Provider<GenerateLayoutUseCase> generateLayoutUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bedRepositoryProvider = bedRepositoryProvider;
    this.bedFlowerRepositoryProvider = bedFlowerRepositoryProvider;
    this.flowerRepositoryProvider = flowerRepositoryProvider;
    this.generateLayoutUseCaseProvider = generateLayoutUseCaseProvider;
  }

  @Override
  public LayoutViewModel get() {
    // The arguments are evaluated left to right, so the five providers are queried in constructor
    // order. Every call yields a new LayoutViewModel, whatever the providers return.
    return newInstance(savedStateHandleProvider.get(), bedRepositoryProvider.get(), bedFlowerRepositoryProvider.get(), flowerRepositoryProvider.get(), generateLayoutUseCaseProvider.get());
  }

  public static LayoutViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BedRepository> bedRepositoryProvider,
      Provider<BedFlowerRepository> bedFlowerRepositoryProvider,
      Provider<FlowerRepository> flowerRepositoryProvider,
      Provider<GenerateLayoutUseCase> generateLayoutUseCaseProvider) {
    return new LayoutViewModel_Factory(savedStateHandleProvider, bedRepositoryProvider, bedFlowerRepositoryProvider, flowerRepositoryProvider, generateLayoutUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no providers involved.
   * The argument order must match the LayoutViewModel constructor.
   */
  public static LayoutViewModel newInstance(SavedStateHandle savedStateHandle,
      BedRepository bedRepository, BedFlowerRepository bedFlowerRepository,
      FlowerRepository flowerRepository, GenerateLayoutUseCase generateLayoutUseCase) {
    return new LayoutViewModel(savedStateHandle, bedRepository, bedFlowerRepository, flowerRepository, generateLayoutUseCase);
  }
}
