/*
 * Registers GameDiscountDialogFragmentViewModel with Hilt's view model lookup through two Dagger
 * modules, each keyed by the view model's class. KeyModule adds the class to the set of known
 * keys, and BindsModule maps the same key to the constructed view model as a ViewModel. The outer
 * class and both modules have private constructors, so they serve only as holders for static or
 * abstract declarations.
 */
package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameDiscountDialogFragmentViewModel_HiltModules {
  private GameDiscountDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameDiscountDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true; only the map key carries meaning for the key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameDiscountDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameDiscountDialogFragmentViewModel vm);
  }
}
