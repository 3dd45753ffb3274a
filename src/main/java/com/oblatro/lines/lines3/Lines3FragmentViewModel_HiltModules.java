/*
 * Registers Lines3FragmentViewModel with Hilt through two Dagger modules keyed by its class.
 * BindsModule puts the view model, typed as ViewModel, into the map marked HiltViewModelMap.
 * KeyModule puts the same key with the value true into the key set map.
 */
package com.oblatro.lines.lines3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Lines3FragmentViewModel_HiltModules {
  /**
   * The private constructor stops instantiation of this outer class, which only groups the two
   * modules.
   */
  private Lines3FragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Lines3FragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Lines3FragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Lines3FragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters; the value is a fixed true.
      return true;
    }
  }
}
