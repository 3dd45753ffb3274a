/*
 * Registers LevelSelectorFragmentViewModel with Hilt through two Dagger modules. BindsModule puts
 * the view model into the ViewModel map keyed by its class, and KeyModule puts the same class key
 * with the value true into the key set. Both entries use that one key, so they stay paired, and
 * the outer class only groups them.
 */
package com.oblatro.lines.calculation.levelselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LevelSelectorFragmentViewModel_HiltModules {
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds is used here to help inject the type: LevelSelectorFragmentViewModel
    @Binds
    @IntoMap
    @LazyClassKey(LevelSelectorFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Provides is used to help inject the key for: LevelSelectorFragmentViewModel
    @Provides
    @IntoMap
    @LazyClassKey(LevelSelectorFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
