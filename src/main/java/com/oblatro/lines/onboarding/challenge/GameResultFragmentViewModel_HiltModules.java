/*
 * Registers GameResultFragmentViewModel with Hilt's view-model lookup through two Dagger modules,
 * both keyed by the view-model class. KeyModule adds that class to the set of Hilt view-model
 * keys, and BindsModule maps it to the concrete view model exposed as a ViewModel.
 */
package com.oblatro.lines.onboarding.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameResultFragmentViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameResultFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A fixed true; the entry exists so its class key joins the key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameResultFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameResultFragmentViewModel vm);
  }

  private GameResultFragmentViewModel_HiltModules() {
  }
}
