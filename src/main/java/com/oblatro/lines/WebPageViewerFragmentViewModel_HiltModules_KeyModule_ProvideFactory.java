/*
 * Wraps the boolean from the web page viewer key module as a Dagger Factory. A single shared
 * factory is held in a nested class that loads on the first create() call.
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebPageViewerFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebPageViewerFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Boxing the primitive for checkNotNullFromProvides means the value can never be null here.
    return Preconditions.checkNotNullFromProvides(WebPageViewerFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WebPageViewerFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebPageViewerFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
