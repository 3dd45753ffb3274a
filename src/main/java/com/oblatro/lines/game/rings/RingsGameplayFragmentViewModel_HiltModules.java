/*
 * Registers RingsGameplayFragmentViewModel with Hilt's view model lookup through two Dagger
 * modules keyed by the same class.
 */
package com.oblatro.lines.game.rings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to help @{@link androidx.lifecycle.ViewModel} inject in Hilt.
 */
public final class RingsGameplayFragmentViewModel_HiltModules {
  private RingsGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model to the HiltViewModelMap under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RingsGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RingsGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under the same key in the key set, and this key must match the one used in
     * BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RingsGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide(
    ) {
      return true;
    }
  }
}
