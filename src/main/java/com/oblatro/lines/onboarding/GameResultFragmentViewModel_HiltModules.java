/*
 * Declares two Dagger modules that register GameResultFragmentViewModel with Hilt under one class
 * key. BindsModule adds the view model to Hilt's ViewModel map. KeyModule adds a true entry to the
 * matching key set, which marks the class as a Hilt view model.
 */
package com.oblatro.lines.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameResultFragmentViewModel_HiltModules {
  private GameResultFragmentViewModel_HiltModules() {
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

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameResultFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
