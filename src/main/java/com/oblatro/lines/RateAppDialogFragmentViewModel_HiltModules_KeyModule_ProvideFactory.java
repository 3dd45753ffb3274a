/*
 * Serves the key-set value for RateAppDialogFragmentViewModel as a Dagger factory; get() and
 * provide() both return the module's constant true.
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateAppDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RateAppDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for the null check and then unboxed; a boxed primitive is never null,
    // so this check cannot fail.
    return Preconditions.checkNotNullFromProvides(RateAppDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, on the first call to create(), so all callers share one factory.
   */
  private static final class InstanceHolder {
    private static final RateAppDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateAppDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
