package com.oblatro.lines.lines3.levelselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers LevelSelectorFragmentViewModel under its fully qualified class name.
 */
public final class LevelSelectorFragmentViewModel_HiltModules {
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string returned by KeyModule.provide(); both spell the
     * same class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.lines3.levelselector.LevelSelectorFragmentViewModel")
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Adds that same key to a string set, kept in step with the map key above.
      return "com.oblatro.lines.lines3.levelselector.LevelSelectorFragmentViewModel";
    }
  }
}
