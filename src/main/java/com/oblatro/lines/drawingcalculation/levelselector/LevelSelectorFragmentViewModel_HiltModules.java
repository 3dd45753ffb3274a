package com.oblatro.lines.drawingcalculation.levelselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Both string keys below must equal each other and the view model's fully qualified class name. A
 * renamed class or a mismatched key breaks the map lookup.
 */
public final class LevelSelectorFragmentViewModel_HiltModules {
  private LevelSelectorFragmentViewModel_HiltModules() {
  }

  /**
   * Binds the ViewModel into a map keyed by its class name.
   *
   * @see com.oblatro.lines.drawingcalculation.levelselector.LevelSelectorFragmentViewModel
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.drawingcalculation.levelselector.LevelSelectorFragmentViewModel")
    public abstract ViewModel binds(LevelSelectorFragmentViewModel vm);
  }

  /**
   * Provides, via IntoSet, the ViewModel's class name as a key.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value must match the StringKey used in BindsModule.
      return "com.oblatro.lines.drawingcalculation.levelselector.LevelSelectorFragmentViewModel";
    }
  }
}
