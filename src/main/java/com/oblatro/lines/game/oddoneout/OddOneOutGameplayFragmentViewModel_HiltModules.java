/*
 * Registers OddOneOutGameplayFragmentViewModel with Hilt's view-model maps through two modules
 * keyed by the same class. KeyModule adds the class to the key set, and BindsModule maps that key
 * to the view model as a ViewModel.
 */
package com.oblatro.lines.game.oddoneout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OddOneOutGameplayFragmentViewModel_HiltModules {
  private OddOneOutGameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks membership in the key set. The key itself carries the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OddOneOutGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match KeyModule's key exactly, or the view model can be listed without being
     * constructible, or constructible without being listed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OddOneOutGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OddOneOutGameplayFragmentViewModel vm);
  }
}
