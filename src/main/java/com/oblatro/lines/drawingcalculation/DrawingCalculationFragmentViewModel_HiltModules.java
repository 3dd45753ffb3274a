package com.oblatro.lines.drawingcalculation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only holds the two modules; the private constructor prevents instantiation.
 */
public final class DrawingCalculationFragmentViewModel_HiltModules {
  private DrawingCalculationFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide(). Both are the view
     * model's fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.drawingcalculation.DrawingCalculationFragmentViewModel")
    public abstract ViewModel binds(DrawingCalculationFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.drawingcalculation.DrawingCalculationFragmentViewModel";
    }
  }
}
