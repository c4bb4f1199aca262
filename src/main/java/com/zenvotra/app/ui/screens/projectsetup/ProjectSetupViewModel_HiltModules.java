/*
 * Registers ProjectSetupViewModel under a lazily resolved class key in two Dagger map
 * multibindings. BindsModule maps the view model as a ViewModel, and KeyModule maps a constant
 * boolean to the same key.
 */
package com.zenvotra.app.ui.screens.projectsetup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProjectSetupViewModel_HiltModules {
  private ProjectSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProjectSetupViewModel.class)
    public abstract ViewModel binds(ProjectSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProjectSetupViewModel.class)
    public static boolean provide() {
      // Constant true, so the map entry is distinguished only by its key.
      return true;
    }
  }
}
