/*
 * Dagger factory for the always-true key-set marker of LevelSelectorFragmentViewModel. get() and
 * provide() both return the module value after a non-null check, which the boxed true always
 * passes.
 */
package com.oblatro.lines.savedude.levelselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(LevelSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM's class initialization creates this once, on the first create() call.
     */
    private static final LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
