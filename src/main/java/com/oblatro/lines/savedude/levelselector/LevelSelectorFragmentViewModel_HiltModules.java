package com.oblatro.lines.savedude.levelselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules for LevelSelectorFragmentViewModel. The private constructor leaves only
 * the nested modules in use.
 */
public final class LevelSelectorFragmentViewModel_HiltModules {
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string in KeyModule. A second binding with the same key is
     * rejected when the graph is built.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.savedude.levelselector.LevelSelectorFragmentViewModel")
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the fully qualified class name. Moving or renaming the class means changing this
      // and the map key together.
      return "com.oblatro.lines.savedude.levelselector.LevelSelectorFragmentViewModel";
    }
  }
}
