package com.oblatro.lines.game.calculation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalculationGameplayFragmentViewModel_HiltModules {
  /**
   * Never instantiated; it only holds the two nested modules.
   */
  private CalculationGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string KeyModule adds to the set are the same fully qualified class
     * name. Changing one without the other makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.game.calculation.CalculationGameplayFragmentViewModel")
    public abstract ViewModel binds(CalculationGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.game.calculation.CalculationGameplayFragmentViewModel";
    }
  }
}
