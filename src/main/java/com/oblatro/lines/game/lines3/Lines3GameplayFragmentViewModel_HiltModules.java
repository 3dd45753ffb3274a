package com.oblatro.lines.game.lines3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Lines3GameplayFragmentViewModel_HiltModules {
  private Lines3GameplayFragmentViewModel_HiltModules() {
  }

  /**
   * A Hilt {@link Module} to generate the multi-bindings for the {@link ViewModel} keys.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Lines3GameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * A Hilt {@link Module} to generate the multi-bindings for the {@link ViewModel} key values.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Lines3GameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Lines3GameplayFragmentViewModel vm);
  }
}
