/*
 * Supplies the Boolean key-set entry from KeyModule.provide(). That method always returns true, so
 * every get() yields true, autoboxed. One shared factory instance serves all callers.
 */
package com.oblatro.lines.game.oddoneout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OddOneOutGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OddOneOutGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(OddOneOutGameplayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OddOneOutGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OddOneOutGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
