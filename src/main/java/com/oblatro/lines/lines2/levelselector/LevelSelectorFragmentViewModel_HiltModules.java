package com.oblatro.lines.lines2.levelselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LevelSelectorFragmentViewModel_HiltModules {
  /**
   * Has no instances and only groups the two modules below.
   */
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string KeyModule.provide returns. Otherwise the set
     * entry and the bound view model no longer refer to the same name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.lines2.levelselector.LevelSelectorFragmentViewModel")
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.lines2.levelselector.LevelSelectorFragmentViewModel";
    }
  }
}
