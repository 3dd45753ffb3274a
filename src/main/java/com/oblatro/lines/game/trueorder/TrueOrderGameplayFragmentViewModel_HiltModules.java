/*
 * Registers TrueOrderGameplayFragmentViewModel with Hilt's view model lookup through two map
 * bindings keyed lazily by its class. BindsModule adds the view model itself as a ViewModel entry,
 * and KeyModule adds a true flag to the key set, marking the class as having a binding. Both use
 * the same key, so the two entries must stay paired.
 */
package com.oblatro.lines.game.trueorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrueOrderGameplayFragmentViewModel_HiltModules {
  private TrueOrderGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrueOrderGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TrueOrderGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrueOrderGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
