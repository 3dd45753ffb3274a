/*
 * Registers PickerEquationPuzzleVariantFragmentViewModel with Hilt's view-model map in two parts.
 * BindsModule binds the concrete class as a ViewModel under its lazy class key. KeyModule adds a
 * true entry under the same key to the key set. Both entries must use the same class key for the
 * view model to be found.
 */
package com.oblatro.lines.game.calculation2.variants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PickerEquationPuzzleVariantFragmentViewModel_HiltModules {
  private PickerEquationPuzzleVariantFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PickerEquationPuzzleVariantFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PickerEquationPuzzleVariantFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PickerEquationPuzzleVariantFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
