package com.oblatro.lines.calculation.levelselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register LevelSelectorFragmentViewModel. The private constructor
 * prevents instantiation.
 */
public final class LevelSelectorFragmentViewModel_HiltModules {
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds is used here to help inject the type: LevelSelectorFragmentViewModel
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.calculation.levelselector.LevelSelectorFragmentViewModel")
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Provides is used to help inject the key for: LevelSelectorFragmentViewModel
    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the @StringKey value in BindsModule exactly, because the key set entry and
      // the map key name the same view model.
      return "com.oblatro.lines.calculation.levelselector.LevelSelectorFragmentViewModel";
    }
  }
}
