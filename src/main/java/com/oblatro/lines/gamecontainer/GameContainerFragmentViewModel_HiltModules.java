/*
 * Hilt modules that register GameContainerFragmentViewModel. BindsModule puts it into the
 * @HiltViewModelMap map of ViewModel instances, and KeyModule adds its key to the matching key
 * set. Both are keyed by the class name through @LazyClassKey.
 */
package com.oblatro.lines.gamecontainer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameContainerFragmentViewModel_HiltModules {
  private GameContainerFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameContainerFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameContainerFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameContainerFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so only the key carries information.
      return true;
    }
  }
}
