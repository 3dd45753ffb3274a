/*
 * Supplies KeyModule's key-set entry through one shared factory, whose get() boxes the provided
 * value.
 */
package com.oblatro.lines.lines2.levelselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The primitive is boxed before the null check, so the check always passes and the result is
   * always true.
   */
  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(LevelSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is created when the first create() call loads this holder class.
   */
  private static final class InstanceHolder {
    private static final LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
