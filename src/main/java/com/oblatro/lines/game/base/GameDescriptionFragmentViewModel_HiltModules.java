package com.oblatro.lines.game.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameDescriptionFragmentViewModel_HiltModules {
  private GameDescriptionFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its fully qualified class name. This key
     * must match the string KeyModule returns exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.base.GameDescriptionFragmentViewModel")
    public abstract ViewModel binds(GameDescriptionFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set. Both strings must change together on a rename or
     * package move.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.base.GameDescriptionFragmentViewModel";
    }
  }
}
