/*
 * Exposes LayoutViewModel's KeyModule.provide as a Dagger Factory of Boolean, returning one shared
 * stateless instance.
 */
package com.zenvotra.app.ui.screens.layout;

import dagger.internal.Factory;

public final class LayoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LayoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LayoutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization on the first create call builds INSTANCE once, lazily and without
   * locking.
   */
  private static final class InstanceHolder {
    private static final LayoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LayoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
