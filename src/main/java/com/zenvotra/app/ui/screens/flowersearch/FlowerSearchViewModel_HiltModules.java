/*
 * Registers FlowerSearchViewModel in two Dagger map multibindings under the same lazily resolved
 * class key. BindsModule adds the view model as a ViewModel entry, and KeyModule adds a boolean
 * entry.
 */
package com.zenvotra.app.ui.screens.flowersearch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FlowerSearchViewModel_HiltModules {
  private FlowerSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FlowerSearchViewModel.class)
    public abstract ViewModel binds(FlowerSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FlowerSearchViewModel.class)
    public static boolean provide() {
      // The value is constant, so entries in this boolean map differ only by their key.
      return true;
    }
  }
}
