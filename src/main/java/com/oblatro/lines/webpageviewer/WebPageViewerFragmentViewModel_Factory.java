/*
 * Creates WebPageViewerFragmentViewModel instances, which take no dependencies, so every get call
 * builds a new view model through newInstance.
 */
package com.oblatro.lines.webpageviewer;

import dagger.internal.Factory;

public final class WebPageViewerFragmentViewModel_Factory implements Factory<WebPageViewerFragmentViewModel> {
  @Override
  public WebPageViewerFragmentViewModel get() {
    return newInstance();
  }

  public static WebPageViewerFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebPageViewerFragmentViewModel newInstance() {
    return new WebPageViewerFragmentViewModel();
  }

  /**
   * The holder class keeps one shared, stateless factory, created by JVM class initialization the
   * first time create is called.
   */
  private static final class InstanceHolder {
    static final WebPageViewerFragmentViewModel_Factory INSTANCE = new WebPageViewerFragmentViewModel_Factory();
  }
}
