/*
 * Creates WebPageViewerFragmentViewModel objects that need no dependencies. The factory is one
 * shared instance held in a lazily loaded nested class, while each get() still builds a new view
 * model.
 */
package com.oblatro.lines;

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

  private static final class InstanceHolder {
    private static final WebPageViewerFragmentViewModel_Factory INSTANCE = new WebPageViewerFragmentViewModel_Factory();
  }
}
