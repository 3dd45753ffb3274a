/*
 * Exposes KeyModule.provide for the report view model as a factory with no inputs that always
 * yields true.
 */
package com.oblatro.lines.braintest.generaliq;

import dagger.internal.Factory;

public final class GeneralIqTestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to Boolean, as the Factory interface requires.
    return provide();
  }

  public static GeneralIqTestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeneralIqTestReportFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * A single shared instance, created when the holder class is first accessed.
     */
    static final GeneralIqTestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeneralIqTestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
