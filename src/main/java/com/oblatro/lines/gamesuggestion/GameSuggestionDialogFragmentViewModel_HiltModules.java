/*
 * Registers GameSuggestionDialogFragmentViewModel with Hilt through two Dagger modules that both
 * use the same LazyClassKey. BindsModule puts the view model into the HiltViewModelMap. KeyModule
 * adds its key to the map's key set. The outer class and both modules have private constructors,
 * so they are never instantiated.
 */
package com.oblatro.lines.gamesuggestion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameSuggestionDialogFragmentViewModel_HiltModules {
  private GameSuggestionDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is given by class name, so Dagger does not need to load the view model class until
     * the entry is used.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GameSuggestionDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameSuggestionDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is a placeholder; the map key is what matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GameSuggestionDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
