/*
 * Registers GameDiscountDialogFragmentViewModel with Hilt's ViewModel maps through two Dagger
 * modules keyed by the same class. KeyModule adds a constant true to the key-set map, and
 * BindsModule maps the ViewModel type into the ViewModel map. Their private constructors stop
 * either holder from being instantiated.
 */
package com.oblatro.lines.gamediscount;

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
