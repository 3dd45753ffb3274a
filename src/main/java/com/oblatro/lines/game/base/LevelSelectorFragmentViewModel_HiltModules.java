package com.oblatro.lines.game.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LevelSelectorFragmentViewModel_HiltModules {
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the ViewModel map under its fully qualified class name. That
     * name must equal the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.base.LevelSelectorFragmentViewModel")
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class name to the key set. Both strings have to change together on a
     * rename or package move.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.base.LevelSelectorFragmentViewModel";
    }
  }
}
