/*
 * Pair of Dagger modules that register PaintPuzzleGameplayFragmentViewModel with Hilt's view model
 * map. BindsModule maps the class key to the view model binding, and KeyModule adds the same class
 * key with the value true.
 */
package com.oblatro.lines.game.paintpuzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaintPuzzleGameplayFragmentViewModel_HiltModules {
  private PaintPuzzleGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaintPuzzleGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaintPuzzleGameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaintPuzzleGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
