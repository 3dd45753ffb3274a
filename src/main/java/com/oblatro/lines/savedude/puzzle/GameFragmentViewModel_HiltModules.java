/*
 * Makes GameFragmentViewModel obtainable through Hilt. BindsModule puts it into the ViewModel map
 * under its class key, and KeyModule adds that class key to Hilt's key set.
 */
package com.oblatro.lines.savedude.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameFragmentViewModel_HiltModules {
  private GameFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true; the class key is what registers the view model.
      return true;
    }
  }
}
