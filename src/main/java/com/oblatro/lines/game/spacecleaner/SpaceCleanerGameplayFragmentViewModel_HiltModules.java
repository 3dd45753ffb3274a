/*
 * Registers the Space Cleaner gameplay view model with Hilt. BindsModule puts the instance into
 * the view model map and KeyModule puts true into the key set, both under the same lazy class key.
 */
package com.oblatro.lines.game.spacecleaner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpaceCleanerGameplayFragmentViewModel_HiltModules {
  private SpaceCleanerGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpaceCleanerGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SpaceCleanerGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks presence, so the key is what counts and must match the key used in
     * BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpaceCleanerGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
