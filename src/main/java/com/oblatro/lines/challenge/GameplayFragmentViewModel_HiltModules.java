/*
 * Hooks GameplayFragmentViewModel into Hilt with two Dagger modules: BindsModule enters the view
 * model into the ViewModel map under its class key, and KeyModule enters true under the same key
 * in the key set that marks the class as Hilt-created.
 */
package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameplayFragmentViewModel_HiltModules {
  private GameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
