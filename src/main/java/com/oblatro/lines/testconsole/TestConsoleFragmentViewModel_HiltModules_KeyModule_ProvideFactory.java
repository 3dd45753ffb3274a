/*
 * Supplies the Boolean for KeyModule's map entry as a stateless singleton. create() returns the
 * one shared instance, and get() boxes the value that KeyModule.provide() returns.
 */
package com.oblatro.lines.testconsole;

import dagger.internal.Factory;

public final class TestConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestConsoleFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when create() first touches this class, and
   * class initialization makes that thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final TestConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestConsoleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
