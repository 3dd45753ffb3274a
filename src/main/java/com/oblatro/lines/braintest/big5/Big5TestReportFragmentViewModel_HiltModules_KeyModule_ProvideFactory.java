/*
 * Exposes KeyModule.provide as a Factory, so the report view model's key-set entry resolves to
 * true. The factory is stateless, so create returns one shared instance from a lazily loaded
 * holder, and get boxes the result.
 */
package com.oblatro.lines.braintest.big5;

import dagger.internal.Factory;

public final class Big5TestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Big5TestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Big5TestReportFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final Big5TestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Big5TestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
