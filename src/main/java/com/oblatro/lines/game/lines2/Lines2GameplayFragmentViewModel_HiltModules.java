/*
 * Registers Lines2GameplayFragmentViewModel with Hilt's view-model maps through two modules keyed
 * by the same class. BindsModule puts the instance into the ViewModel map, and KeyModule adds the
 * class to the key set.
 */
package com.oblatro.lines.game.lines2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Lines2GameplayFragmentViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, since it only groups the two
   * modules.
   */
  private Lines2GameplayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Lines2GameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Lines2GameplayFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Lines2GameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry exists only to list the class key.
      return true;
    }
  }
}
