/*
 * Registers DrawingCalculationFragmentViewModel with Hilt's view model maps through two Dagger
 * modules: one binds the instance, and one marks its class key as present. Both must use the same
 * LazyClassKey for the lookup to match.
 */
package com.oblatro.lines.drawingcalculation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DrawingCalculationFragmentViewModel_HiltModules {
  private DrawingCalculationFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DrawingCalculationFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DrawingCalculationFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DrawingCalculationFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is always true.
      return true;
    }
  }
}
