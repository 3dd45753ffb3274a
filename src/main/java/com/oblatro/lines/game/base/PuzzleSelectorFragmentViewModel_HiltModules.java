/*
 * Registers PuzzleSelectorFragmentViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule puts the concrete view model in the ViewModel map under its class key.
 * KeyModule adds the same key to the key set that marks it injectable, so both annotations must
 * name the same class.
 */
package com.oblatro.lines.game.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PuzzleSelectorFragmentViewModel_HiltModules {
  private PuzzleSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PuzzleSelectorFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PuzzleSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PuzzleSelectorFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean value is never used for meaning; the presence of the key is what counts.
      return true;
    }
  }
}
