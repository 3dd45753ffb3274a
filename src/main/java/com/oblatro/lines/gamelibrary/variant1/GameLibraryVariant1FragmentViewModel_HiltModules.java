/*
 * Registers GameLibraryVariant1FragmentViewModel in Hilt's view model map through two Dagger
 * modules. BindsModule maps the view model's lazy class key to the instance, typed as ViewModel.
 * KeyModule adds the same class key to the key set with the value true.
 */
package com.oblatro.lines.gamelibrary.variant1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameLibraryVariant1FragmentViewModel_HiltModules {
  private GameLibraryVariant1FragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameLibraryVariant1FragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameLibraryVariant1FragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameLibraryVariant1FragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
