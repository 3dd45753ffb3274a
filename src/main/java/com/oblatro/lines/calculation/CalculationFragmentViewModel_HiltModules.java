/*
 * Registers CalculationFragmentViewModel with Hilt's ViewModel machinery through two modules.
 * BindsModule puts the view model into the map of ViewModel bindings keyed by its class. KeyModule
 * adds the same class key, with the value true, to the key set.
 */
package com.oblatro.lines.calculation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The private constructor means this class only groups the two nested modules and is never
 * instantiated.
 */
public final class CalculationFragmentViewModel_HiltModules {
  private CalculationFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalculationFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalculationFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value itself is constant. What registers the class is the class key entry in the
     * key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CalculationFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
