/*
 * Supplies AdjustLayoutForBudgetUseCase instances to Dagger: get() pulls a LayoutEngine from the
 * held provider and passes it to newInstance, which calls the constructor directly.
 */
package com.zenvotra.app.domain.usecase;

import com.zenvotra.app.layout.LayoutEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustLayoutForBudgetUseCase_Factory implements Factory<AdjustLayoutForBudgetUseCase> {
  private final Provider<LayoutEngine> layoutEngineProvider;

  public AdjustLayoutForBudgetUseCase_Factory(Provider<LayoutEngine> layoutEngineProvider) {
    this.layoutEngineProvider = layoutEngineProvider;
  }

  @Override
  public AdjustLayoutForBudgetUseCase get() {
    // The provider is queried on every get(), so whether use cases share one LayoutEngine depends
    // on how that provider is scoped.
    return newInstance(layoutEngineProvider.get());
  }

  public static AdjustLayoutForBudgetUseCase_Factory create(
      Provider<LayoutEngine> layoutEngineProvider) {
    return new AdjustLayoutForBudgetUseCase_Factory(layoutEngineProvider);
  }

  public static AdjustLayoutForBudgetUseCase newInstance(LayoutEngine layoutEngine) {
    return new AdjustLayoutForBudgetUseCase(layoutEngine);
  }
}
