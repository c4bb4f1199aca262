/*
 * Builds GenerateLayoutUseCase objects for Dagger by taking a LayoutEngine from the stored
 * provider and handing it to the constructor through newInstance.
 */
package com.zenvotra.app.domain.usecase;

import com.zenvotra.app.layout.LayoutEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateLayoutUseCase_Factory implements Factory<GenerateLayoutUseCase> {
  private final Provider<LayoutEngine> layoutEngineProvider;

  public GenerateLayoutUseCase_Factory(Provider<LayoutEngine> layoutEngineProvider) {
    this.layoutEngineProvider = layoutEngineProvider;
  }

  @Override
  public GenerateLayoutUseCase get() {
    return newInstance(layoutEngineProvider.get());
  }

  public static GenerateLayoutUseCase_Factory create(Provider<LayoutEngine> layoutEngineProvider) {
    return new GenerateLayoutUseCase_Factory(layoutEngineProvider);
  }

  /**
   * Static, so code that already holds a LayoutEngine can build the use case without any provider.
   */
  public static GenerateLayoutUseCase newInstance(LayoutEngine layoutEngine) {
    return new GenerateLayoutUseCase(layoutEngine);
  }
}
