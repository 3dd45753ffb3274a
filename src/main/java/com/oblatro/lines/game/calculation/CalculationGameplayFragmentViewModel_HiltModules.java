/*
 * Registers CalculationGameplayFragmentViewModel with Hilt's view model lookup in two parts.
 * BindsModule puts the view model into the HiltViewModelMap map under its class key. KeyModule
 * adds the same class key to the HiltViewModelMap.KeySet map.
 */
package com.oblatro.lines.game.calculation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalculationGameplayFragmentViewModel_HiltModules {
  /**
   * Private constructor, since the class only groups the two nested modules.
   */
  private CalculationGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalculationGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalculationGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalculationGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key is what gets recorded, and true only marks its presence.
      return true;
    }
  }
}
