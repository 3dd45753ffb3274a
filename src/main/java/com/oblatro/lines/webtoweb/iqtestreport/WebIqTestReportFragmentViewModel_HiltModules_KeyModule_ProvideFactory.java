/*
 * Supplies the key-set entry's Boolean value through one shared factory instance. get() and
 * provide() both forward to KeyModule.provide(), so the result is always true.
 */
package com.oblatro.lines.webtoweb.iqtestreport;

import dagger.internal.Factory;

public final class WebIqTestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebIqTestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebIqTestReportFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class creates INSTANCE only when create() first touches it.
   */
  private static final class InstanceHolder {
    static final WebIqTestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebIqTestReportFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
