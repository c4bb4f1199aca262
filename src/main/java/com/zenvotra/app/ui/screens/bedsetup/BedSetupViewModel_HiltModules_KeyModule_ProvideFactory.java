/*
 * Exposes KeyModule.provide to Dagger as a Factory<Boolean>; get() boxes the value, and create
 * always returns one shared instance because the factory holds no state.
 */
package com.zenvotra.app.ui.screens.bedsetup;

import dagger.internal.Factory;

public final class BedSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BedSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BedSetupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds the shared instance the first time create is called.
   */
  private static final class InstanceHolder {
    private static final BedSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BedSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
