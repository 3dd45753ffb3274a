/*
 * Exposes KeyModule.provide() to Dagger as a Factory of Boolean. It has no state, so create()
 * always returns the one instance kept in InstanceHolder.
 */
package com.oblatro.lines.braintest.adhd;

import dagger.internal.Factory;

public final class AdhdTestQuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed to Boolean here.
    return provide();
  }

  public static AdhdTestQuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdhdTestQuestionnaireFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AdhdTestQuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdhdTestQuestionnaireFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
