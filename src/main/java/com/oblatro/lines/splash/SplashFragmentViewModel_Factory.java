/*
 * Supplies SplashFragmentViewModel instances to Dagger. get builds a new view model on each call,
 * while create returns one shared factory, which the holder class initialises on first use.
 */
package com.oblatro.lines.splash;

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
    static final SplashFragmentViewModel_Factory INSTANCE = new SplashFragmentViewModel_Factory();
  }
}
