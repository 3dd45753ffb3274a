/*
 * Exposes KeyModule.provide as a factory with no inputs that always yields true.
 */
package com.oblatro.lines.braintest.generaliq;

import dagger.internal.Factory;

public final class GeneralIqTestQuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide to Boolean, as the Factory interface requires.
    return provide();
  }

  public static GeneralIqTestQuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeneralIqTestQuestionnaireFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A single shared instance, created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final GeneralIqTestQuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeneralIqTestQuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
