package com.oblatro.lines.memory_eclipse.levelselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder only; the private constructor blocks instantiation.
 */
public final class LevelSelectorFragmentViewModel_HiltModules {
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the view model's fully qualified name and must match the string that
     * KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.memory_eclipse.levelselector.LevelSelectorFragmentViewModel")
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to the key set, so renaming or moving the class needs both literals
     * updated.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.memory_eclipse.levelselector.LevelSelectorFragmentViewModel";
    }
  }
}
