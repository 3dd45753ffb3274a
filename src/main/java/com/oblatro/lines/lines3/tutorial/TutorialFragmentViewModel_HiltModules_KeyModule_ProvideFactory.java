/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean for the key-set entry. create returns
 * a single shared instance.
 */
package com.oblatro.lines.lines3.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TutorialFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // provide always yields a boxed true, so this not-null check never throws.
    return Preconditions.checkNotNullFromProvides(TutorialFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The lazy holder class builds the shared factory on first access, and class initialization
     * guarantees thread safety.
     */
    private static final TutorialFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
