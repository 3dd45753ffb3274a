/*
 * Dagger factory for the Boolean that KeyModule.provide returns, served by one shared factory
 * instance.
 */
package com.oblatro.lines.game.paintpuzzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaintPuzzleGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result, which is always true, into a Boolean.
    return provide();
  }

  public static PaintPuzzleGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed before the null check, so this check cannot fail.
    return Preconditions.checkNotNullFromProvides(PaintPuzzleGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaintPuzzleGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaintPuzzleGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
