/*
 * Wraps KeyModule.provide as a Provider of Boolean with no inputs. Every call yields true. create
 * returns one shared factory kept in InstanceHolder.
 */
package com.oblatro.lines.game.calculation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for the null check, and since provide returns true, the check cannot
    // throw here.
    return Preconditions.checkNotNullFromProvides(CalculationGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
