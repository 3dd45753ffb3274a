/*
 * Registers LevelSelectorFragmentViewModel with Hilt's view model map through two Dagger modules
 * keyed by the same class. BindsModule maps that key to the concrete view model as a ViewModel,
 * and KeyModule adds a true marker under that key to the key set.
 */
package com.oblatro.lines.gamecontainer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LevelSelectorFragmentViewModel_HiltModules {
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LevelSelectorFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LevelSelectorFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant marker; only the presence of the key counts.
      return true;
    }
  }
}
