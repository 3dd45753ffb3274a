/*
 * Supplies KeyModule.provide's constant true as a Boolean through one shared factory instance
 * returned by create().
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnlockGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnlockGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(UnlockGameDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers creating INSTANCE until create() first touches it. JVM class
   * initialization makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final UnlockGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnlockGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
