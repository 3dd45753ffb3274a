package com.oblatro.lines.calculation.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * BindsModule puts PuzzleFragmentViewModel into the ViewModel map, and KeyModule adds its key to
 * the key set.
 */
public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds is used here to help inject the type: PuzzleFragmentViewModel
    @Binds
    @IntoMap
    @LazyClassKey(PuzzleFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Provides is used to help inject the key for: PuzzleFragmentViewModel
    @Provides
    @IntoMap
    @LazyClassKey(PuzzleFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
