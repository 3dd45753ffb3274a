/*
 * Wraps the splash view model key module's boolean as a Dagger Factory. Callers get one shared
 * factory through create(), which the nested holder class builds lazily the first time it is used.
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for the null check and unboxed on return, so this check never fails.
    return Preconditions.checkNotNullFromProvides(SplashFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SplashFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
