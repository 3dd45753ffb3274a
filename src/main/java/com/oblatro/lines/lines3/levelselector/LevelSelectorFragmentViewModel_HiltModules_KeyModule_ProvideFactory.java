/*
 * Dagger factory for the Boolean that KeyModule contributes for LevelSelectorFragmentViewModel. It
 * holds no state; create() hands out one shared instance, and both get() and the static provide()
 * return the module's value after a null check.
 */
package com.oblatro.lines.lines3.levelselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The shared instance lives in a nested holder class, so it is created on the first create()
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for the null check Dagger applies to @Provides results, then unboxed;
    // KeyModule.provide() returns true, so this returns true.
    return Preconditions.checkNotNullFromProvides(LevelSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
