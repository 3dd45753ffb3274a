/*
 * Wraps KeyModule's constant in a Factory of Boolean. All callers of create() share the holder's
 * single INSTANCE, and get() boxes the result of provide().
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DevConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The check wraps a boxed true, which is never null, so it never throws.
    return Preconditions.checkNotNullFromProvides(DevConsoleFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DevConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
