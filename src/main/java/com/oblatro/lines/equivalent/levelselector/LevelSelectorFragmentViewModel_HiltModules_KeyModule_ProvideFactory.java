/*
 * Dagger Factory that supplies the Boolean key-set entry for LevelSelectorFragmentViewModel by
 * calling KeyModule.provide(), which returns true.
 */
package com.oblatro.lines.equivalent.levelselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance, created lazily through the holder class,
    // serves every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The null check guards the provides method's result, and the boxed true it receives never
    // fails it.
    return Preconditions.checkNotNullFromProvides(LevelSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
