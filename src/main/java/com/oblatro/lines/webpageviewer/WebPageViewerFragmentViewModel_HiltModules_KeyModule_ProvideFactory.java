/*
 * Supplies the key-module Boolean by delegating to KeyModule.provide, which always returns true.
 * create hands out one shared instance.
 */
package com.oblatro.lines.webpageviewer;

import dagger.internal.Factory;

public final class WebPageViewerFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebPageViewerFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebPageViewerFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created when create first touches this holder.
   */
  private static final class InstanceHolder {
    static final WebPageViewerFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebPageViewerFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
