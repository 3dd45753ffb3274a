/*
 * Provides the Boolean key-set entry for DevConsoleFragmentViewModel by calling KeyModule.provide,
 * which always returns true.
 */
package com.oblatro.lines.devconsole;

import dagger.internal.Factory;

public final class DevConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DevConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on the first create call, so the single shared instance is
    // made lazily, and the JVM's class initialisation keeps that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DevConsoleFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DevConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
