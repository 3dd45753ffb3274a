package com.oblatro.lines.gamesuggestion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameSuggestionDialogFragmentViewModel_HiltModules {
  private GameSuggestionDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string in KeyModule.provide, or the view model cannot be found by
     * its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.gamesuggestion.GameSuggestionDialogFragmentViewModel")
    public abstract ViewModel binds(GameSuggestionDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds above.
      return "com.oblatro.lines.gamesuggestion.GameSuggestionDialogFragmentViewModel";
    }
  }
}
