/*
 * Dagger factory for KeyModule's boolean marker; create hands out one shared instance, and get
 * delegates to provide.
 */
package com.oblatro.lines.sequence.tutorial;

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
    // Boxing true for checkNotNullFromProvides never yields null, so this returns true.
    return Preconditions.checkNotNullFromProvides(HowToPlayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created lazily on first access to INSTANCE.
   */
  private static final class InstanceHolder {
    private static final HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
