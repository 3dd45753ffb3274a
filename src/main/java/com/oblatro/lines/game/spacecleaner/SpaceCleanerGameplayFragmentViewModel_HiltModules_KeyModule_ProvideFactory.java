/*
 * Supplies the Boolean key-set marker for the Space Cleaner view model by calling
 * KeyModule.provide(), which returns true.
 */
package com.oblatro.lines.game.spacecleaner;

import dagger.internal.Factory;

public final class SpaceCleanerGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean here to satisfy Factory<Boolean>.
    return provide();
  }

  public static SpaceCleanerGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpaceCleanerGameplayFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Stateless, so one lazily built instance serves all create() calls.
   */
  private static final class InstanceHolder {
    static final SpaceCleanerGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpaceCleanerGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
