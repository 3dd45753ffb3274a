/*
 * Registers FakeFaceGameplayFragmentViewModel with Hilt's view-model maps through two modules. One
 * binds the concrete class to ViewModel, keyed by its class. The other adds the same class key to
 * the key set.
 */
package com.oblatro.lines.game.fakeface;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FakeFaceGameplayFragmentViewModel_HiltModules {
  private FakeFaceGameplayFragmentViewModel_HiltModules() {
  }

  /**
   * Binds the concrete view model as a ViewModel entry in the Hilt view-model map, under its class
   * key.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FakeFaceGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FakeFaceGameplayFragmentViewModel vm);
  }

  /**
   * Adds the class key to the Hilt key set. The boolean value is a placeholder, and only the key's
   * presence matters.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FakeFaceGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
