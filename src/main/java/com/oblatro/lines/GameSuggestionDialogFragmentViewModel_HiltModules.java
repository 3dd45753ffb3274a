package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameSuggestionDialogFragmentViewModel_HiltModules {
  private GameSuggestionDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.GameSuggestionDialogFragmentViewModel")
    public abstract ViewModel binds(GameSuggestionDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.GameSuggestionDialogFragmentViewModel";
    }
  }
}
