/*
 * Registers PuzzleFragmentViewModel in Hilt's view-model multibinding maps, keyed by its class.
 * BindsModule maps that key to the view model binding as a ViewModel, and KeyModule maps the same
 * key to true in the key set. The private constructors keep the module holders from being
 * instantiated.
 */
package com.oblatro.lines.memory_eclipse.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PuzzleFragmentViewModel_HiltModules {
  private PuzzleFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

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

    @Provides
    @IntoMap
    @LazyClassKey(PuzzleFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
