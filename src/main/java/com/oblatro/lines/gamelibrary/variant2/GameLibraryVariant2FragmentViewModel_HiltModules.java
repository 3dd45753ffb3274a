/*
 * Registers GameLibraryVariant2FragmentViewModel with Hilt's view model maps through two Dagger
 * modules, both keyed by the same lazy class key.
 */
package com.oblatro.lines.gamelibrary.variant2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameLibraryVariant2FragmentViewModel_HiltModules {
  private GameLibraryVariant2FragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the HiltViewModelMap as a ViewModel, so a lookup by its class key
     * reaches its provider.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GameLibraryVariant2FragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameLibraryVariant2FragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds an entry under the same class key to the key-set map. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GameLibraryVariant2FragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
