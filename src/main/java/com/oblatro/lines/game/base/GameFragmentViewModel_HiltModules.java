package com.oblatro.lines.game.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameFragmentViewModel_HiltModules {
  private GameFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the ViewModel map, keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.base.GameFragmentViewModel")
    public abstract ViewModel binds(GameFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must return exactly the string in the StringKey above. The two are matched as plain strings,
     * so a rename must update both.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.base.GameFragmentViewModel";
    }
  }
}
