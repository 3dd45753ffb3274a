/*
 * Hilt module pair that registers EquivalentGameplayFragmentViewModel with Hilt's ViewModel
 * factory. BindsModule puts the ViewModel into the Hilt ViewModel map under its class key.
 * KeyModule adds the same class key to the key set.
 */
package com.oblatro.lines.game.equivalent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EquivalentGameplayFragmentViewModel_HiltModules {
  /**
   * Private so the outer class only groups the two modules and cannot be instantiated.
   */
  private EquivalentGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete ViewModel as a ViewModel map entry, so requests for this class resolve to
     * the class's own injectable construction.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EquivalentGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquivalentGameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquivalentGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean value carries no information; what matters is that this class key is present
      // in the key set.
      return true;
    }
  }
}
