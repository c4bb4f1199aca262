/*
 * Adapts ProjectSetupViewModel's KeyModule.provide to a Dagger Factory of Boolean and shares a
 * single stateless instance.
 */
package com.zenvotra.app.ui.screens.projectsetup;

import dagger.internal.Factory;

public final class ProjectSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProjectSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProjectSetupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create call, so INSTANCE is created lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final ProjectSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
