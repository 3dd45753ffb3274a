/*
 * Registers HowToPlayFragmentViewModel with Hilt's view model lookup under its class key.
 * BindsModule maps that key to the instance as a ViewModel, and KeyModule puts the same key into
 * the key set.
 */
package com.oblatro.lines.sequence.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HowToPlayFragmentViewModel_HiltModules {
  /**
   * The private constructors here and in both modules keep these classes from being instantiated.
   */
  private HowToPlayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HowToPlayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HowToPlayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HowToPlayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
