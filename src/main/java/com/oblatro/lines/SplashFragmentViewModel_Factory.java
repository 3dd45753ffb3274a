/*
 * Builds SplashFragmentViewModel, which takes no dependencies. One factory, shared through
 * create(), serves all callers, yet get() still makes a new view model each time.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

public final class SplashFragmentViewModel_Factory implements Factory<SplashFragmentViewModel> {
  @Override
  public SplashFragmentViewModel get() {
    return newInstance();
  }

  public static SplashFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashFragmentViewModel newInstance() {
    return new SplashFragmentViewModel();
  }

  private static final class InstanceHolder {
    private static final SplashFragmentViewModel_Factory INSTANCE = new SplashFragmentViewModel_Factory();
  }
}
