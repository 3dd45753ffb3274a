/*
 * Supplies KeyModule's boolean to Dagger through one shared factory object; get() and provide()
 * both reach KeyModule.provide() and return true.
 */
package com.oblatro.lines.equivalent.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates INSTANCE on first use, so every call returns that one object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The value is boxed before the null check, so the check cannot fail.
    return Preconditions.checkNotNullFromProvides(HowToPlayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
