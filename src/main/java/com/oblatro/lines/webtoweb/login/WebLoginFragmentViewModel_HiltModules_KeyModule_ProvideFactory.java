/*
 * Serves the key-set entry for WebLoginFragmentViewModel as a Dagger Factory of Boolean. create()
 * hands out one shared instance kept in a nested holder class. get() and provide() both forward to
 * KeyModule.provide(), so the result is always true.
 */
package com.oblatro.lines.webtoweb.login;

import dagger.internal.Factory;

public final class WebLoginFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebLoginFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebLoginFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized by the JVM only when INSTANCE is first read, which gives one
   * lazily built factory without locks.
   */
  private static final class InstanceHolder {
    static final WebLoginFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebLoginFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
