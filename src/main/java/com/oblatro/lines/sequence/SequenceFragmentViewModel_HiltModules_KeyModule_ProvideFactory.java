/*
 * Supplies the KeyModule flag as a Dagger Factory: provide() reads the module's true value through
 * a non-null check, and get() returns it boxed. create() returns a single instance kept in a
 * lazily loaded holder class.
 */
package com.oblatro.lines.sequence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SequenceFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SequenceFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(SequenceFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SequenceFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SequenceFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
