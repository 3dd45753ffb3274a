/*
 * Registers BasicEquationPuzzleVariantFragmentViewModel with Hilt's view model maps. BindsModule
 * maps the class key to the concrete view model as a ViewModel, and KeyModule adds the same class
 * key to the key set with the value true.
 */
package com.oblatro.lines.game.calculation2.variants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BasicEquationPuzzleVariantFragmentViewModel_HiltModules {
  /**
   * Only groups the two nested modules; it is never instantiated.
   */
  private BasicEquationPuzzleVariantFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BasicEquationPuzzleVariantFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BasicEquationPuzzleVariantFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BasicEquationPuzzleVariantFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
