/*
 * Serves the KeyModule's boolean through one shared factory object. get() boxes the primitive
 * result of provide() into a Boolean.
 */
package com.oblatro.lines.equivalent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EquivalentFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquivalentFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive true is autoboxed for the null check, so this check never throws here.
    return Preconditions.checkNotNullFromProvides(EquivalentFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EquivalentFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquivalentFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
