package com.oblatro.lines.drawingcalculation.puzzleselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PuzzleSelectorFragmentViewModel_HiltModules {
  private PuzzleSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the view model's fully qualified class name. It must match KeyModule.provide
     * exactly so both registrations line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.drawingcalculation.puzzleselector.PuzzleSelectorFragmentViewModel")
    public abstract ViewModel binds(PuzzleSelectorFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the string set that sits beside the view model map.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.drawingcalculation.puzzleselector.PuzzleSelectorFragmentViewModel";
    }
  }
}
