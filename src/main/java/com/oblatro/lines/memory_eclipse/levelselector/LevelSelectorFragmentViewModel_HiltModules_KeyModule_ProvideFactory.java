/*
 * Supplies the constant true that KeyModule.provide returns, either through the Factory interface
 * or through the static provide method. checkNotNullFromProvides guards the boxed value, and the
 * holder class creates a single shared instance on first access.
 */
package com.oblatro.lines.memory_eclipse.levelselector;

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
    return Preconditions.checkNotNullFromProvides(LevelSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
