/*
 * Supplies the key-set entry for MazeManGameplayFragmentViewModel by calling KeyModule.provide,
 * which always returns true; the factory is stateless and shared through a single instance created
 * on first use.
 */
package com.oblatro.lines.game.mazeman;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MazeManGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MazeManGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed to pass the null check and unboxed again on return, so this call can
    // never throw.
    return Preconditions.checkNotNullFromProvides(MazeManGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MazeManGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MazeManGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
