/*
 * Supplies KeyModule's constant true as a Boolean through a single shared factory instance. The
 * instance is created lazily by the holder class on the first call to create().
 */
package com.oblatro.lines.classic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassicLinesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClassicLinesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Wraps the module result in a non-null check. The primitive true is boxed, so the check
    // always passes.
    return Preconditions.checkNotNullFromProvides(ClassicLinesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClassicLinesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassicLinesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
