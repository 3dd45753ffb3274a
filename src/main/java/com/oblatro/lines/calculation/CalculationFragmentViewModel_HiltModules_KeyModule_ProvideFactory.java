/*
 * Supplies the constant key-set entry from KeyModule to the injection graph as a Factory. A single
 * shared instance is held in a lazily loaded holder class.
 */
package com.oblatro.lines.calculation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalculationFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized the first time create() is called. The JVM's class
    // initialization rules then guarantee that every caller receives the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive true is autoboxed before the null check, so this check cannot fail here.
    return Preconditions.checkNotNullFromProvides(CalculationFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CalculationFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalculationFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
