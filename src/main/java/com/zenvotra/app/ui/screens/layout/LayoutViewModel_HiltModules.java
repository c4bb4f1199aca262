/*
 * Places LayoutViewModel in two Dagger map multibindings keyed lazily by its class. BindsModule
 * contributes the view model as a ViewModel, and KeyModule contributes a constant boolean under
 * the same key.
 */
package com.zenvotra.app.ui.screens.layout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LayoutViewModel_HiltModules {
  private LayoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LayoutViewModel.class)
    public abstract ViewModel binds(LayoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LayoutViewModel.class)
    public static boolean provide() {
      // The entry always holds true, so only its key distinguishes it.
      return true;
    }
  }
}
