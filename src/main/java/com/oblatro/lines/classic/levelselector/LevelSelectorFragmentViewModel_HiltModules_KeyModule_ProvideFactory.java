/*
 * Supplies the boolean from KeyModule.provide() as a Factory. The factory has no state, so it
 * reuses one shared instance held in a lazily loaded holder class.
 */
package com.oblatro.lines.classic.levelselector;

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

  public static boolean provide() {
    // KeyModule.provide() returns true, so this always yields true.
    return Preconditions.checkNotNullFromProvides(LevelSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
