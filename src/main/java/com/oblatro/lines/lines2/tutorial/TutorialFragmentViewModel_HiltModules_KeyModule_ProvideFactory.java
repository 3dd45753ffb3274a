/*
 * Supplies KeyModule's boolean as a Dagger Factory, sharing one instance that create() returns.
 */
package com.oblatro.lines.lines2.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TutorialFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The result comes from KeyModule.provide() and is always true, so the null check never fails
    // here.
    return Preconditions.checkNotNullFromProvides(TutorialFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, on the first call to create(); JVM class initialization makes this
   * safe across threads.
   */
  private static final class InstanceHolder {
    private static final TutorialFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
