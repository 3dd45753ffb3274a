/*
 * Supplies KeyModule's boolean as a Dagger Factory through one shared instance, which create()
 * returns.
 */
package com.oblatro.lines.lines2.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // checkNotNullFromProvides throws if a provides method yields null; the primitive true is
    // boxed here, so the check always passes.
    return Preconditions.checkNotNullFromProvides(HowToPlayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom builds INSTANCE on first use, and class initialization runs once even across
   * threads.
   */
  private static final class InstanceHolder {
    private static final HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
