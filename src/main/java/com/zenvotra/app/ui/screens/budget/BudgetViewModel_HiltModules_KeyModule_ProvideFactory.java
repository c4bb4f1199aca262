/*
 * Lets Dagger obtain the BudgetViewModel key flag as a Factory<Boolean>; provide delegates to
 * KeyModule.provide, and create returns one shared, stateless instance.
 */
package com.zenvotra.app.ui.screens.budget;

import dagger.internal.Factory;

public final class BudgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BudgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BudgetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built lazily when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final BudgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BudgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
