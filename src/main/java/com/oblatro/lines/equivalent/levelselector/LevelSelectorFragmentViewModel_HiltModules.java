package com.oblatro.lines.equivalent.levelselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register this view model. The private constructor prevents
 * instantiation.
 */
public final class LevelSelectorFragmentViewModel_HiltModules {
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in a string-keyed ViewModel map. The key is the fully qualified
     * class name and must stay identical to the string in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.equivalent.levelselector.LevelSelectorFragmentViewModel")
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that same class name to a set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.equivalent.levelselector.LevelSelectorFragmentViewModel";
    }
  }
}
