/*
 * Supplies the KeyModule's constant true entry as a Dagger Factory, shared through a single lazily
 * created instance.
 */
package com.oblatro.lines.braintest.container;

import dagger.internal.Factory;

public final class BrainTestAnswerProcessingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive from provide(); the result is always Boolean.TRUE.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Takes no arguments and returns the same object on every call, because the factory has no
   * state.
   */
  public static BrainTestAnswerProcessingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrainTestAnswerProcessingFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized only on first access, so INSTANCE is created lazily,
   * and the JVM's class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final BrainTestAnswerProcessingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrainTestAnswerProcessingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
