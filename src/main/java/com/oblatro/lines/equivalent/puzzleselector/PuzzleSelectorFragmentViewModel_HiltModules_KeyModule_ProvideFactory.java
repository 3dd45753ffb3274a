package com.oblatro.lines.equivalent.puzzleselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the KeyModule string; create() always returns one shared instance.
 */
public final class PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization creates the instance lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
