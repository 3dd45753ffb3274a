/*
 * Registers ChemicalSortGameplayFragmentViewModel with Hilt's view-model map. BindsModule maps the
 * concrete class to ViewModel under its lazy class key. KeyModule puts true under that same key in
 * the key set. A mismatch between the two keys would leave the view model unresolvable.
 */
package com.oblatro.lines.game.chemicalsort;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChemicalSortGameplayFragmentViewModel_HiltModules {
  private ChemicalSortGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChemicalSortGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChemicalSortGameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChemicalSortGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
