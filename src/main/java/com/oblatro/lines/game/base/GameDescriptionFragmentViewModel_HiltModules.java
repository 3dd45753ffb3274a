/*
 * Registers GameDescriptionFragmentViewModel with Hilt's ViewModel support through two Dagger
 * modules. BindsModule adds the ViewModel to the ViewModel map, keyed by its class. KeyModule adds
 * the same class key to the key set; that entry's value is always true, and only its key carries
 * information.
 */
package com.oblatro.lines.game.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameDescriptionFragmentViewModel_HiltModules {
  private GameDescriptionFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameDescriptionFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameDescriptionFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameDescriptionFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
