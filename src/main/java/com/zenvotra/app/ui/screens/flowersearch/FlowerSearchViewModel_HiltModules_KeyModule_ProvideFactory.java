/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, and every create call shares one
 * stateless instance.
 */
package com.zenvotra.app.ui.screens.flowersearch;

import dagger.internal.Factory;

public final class FlowerSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FlowerSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FlowerSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create call, so INSTANCE is built lazily and only
   * once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final FlowerSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlowerSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
