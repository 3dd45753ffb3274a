/*
 * Makes DragAndDropFullEquationPuzzleVariantFragmentViewModel known to Hilt's view model lookup.
 * BindsModule puts the concrete view model, typed as ViewModel, into the class-keyed map.
 * KeyModule contributes the same class key to the key set with the value true.
 */
package com.oblatro.lines.game.calculation2.variants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules {
  /**
   * The private constructor keeps this a holder for the nested modules only.
   */
  private DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DragAndDropFullEquationPuzzleVariantFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DragAndDropFullEquationPuzzleVariantFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DragAndDropFullEquationPuzzleVariantFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
