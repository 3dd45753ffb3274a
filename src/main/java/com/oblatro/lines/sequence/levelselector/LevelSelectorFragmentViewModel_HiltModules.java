package com.oblatro.lines.sequence.levelselector;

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
     * This map key and the string KeyModule returns are the same full class name. Keep them
     * identical when the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.sequence.levelselector.LevelSelectorFragmentViewModel")
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that class name to a string set alongside the map entry above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.sequence.levelselector.LevelSelectorFragmentViewModel";
    }
  }
}
