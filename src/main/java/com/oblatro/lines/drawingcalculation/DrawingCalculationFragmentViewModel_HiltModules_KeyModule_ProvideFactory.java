/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() and the static provide() both
 * return the module's value after a non-null check. create() returns one shared instance held in a
 * nested class that is initialized on first access.
 */
package com.oblatro.lines.drawingcalculation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawingCalculationFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DrawingCalculationFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(DrawingCalculationFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DrawingCalculationFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawingCalculationFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
