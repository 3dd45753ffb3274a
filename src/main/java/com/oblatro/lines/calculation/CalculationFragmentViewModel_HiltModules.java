package com.oblatro.lines.calculation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalculationFragmentViewModel_HiltModules {
  private CalculationFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must equal the view model's fully qualified class name and match KeyModule's
     * string. Moving or renaming the class requires changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.calculation.CalculationFragmentViewModel")
    public abstract ViewModel binds(CalculationFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.calculation.CalculationFragmentViewModel";
    }
  }
}
