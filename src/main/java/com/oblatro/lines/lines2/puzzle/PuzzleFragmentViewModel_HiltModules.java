/*
 * Registers PuzzleFragmentViewModel with Hilt. BindsModule puts the instance into the ViewModel
 * map under its class, and KeyModule adds the class to the key set with the value true.
 */
package com.oblatro.lines.lines2.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PuzzleFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PuzzleFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters in the key set, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PuzzleFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
