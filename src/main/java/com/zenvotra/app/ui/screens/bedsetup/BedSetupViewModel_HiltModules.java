/*
 * Registers BedSetupViewModel in Hilt's ViewModel maps: BindsModule adds the injected instance
 * under its class key, and KeyModule adds a true flag under the same key.
 */
package com.zenvotra.app.ui.screens.bedsetup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BedSetupViewModel_HiltModules {
  private BedSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BedSetupViewModel.class)
    public abstract ViewModel binds(BedSetupViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the entry marks the class key as present in the boolean map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BedSetupViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
