/*
 * Wraps the HomeFragmentViewModel key module's constant true as a Factory<Boolean>, so the key-set
 * entry resolves like an ordinary binding.
 */
package com.oblatro.lines.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so every caller shares one instance, which the holder class creates lazily on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The not-null check on the boxed value always passes, because provide() returns a primitive
    // true.
    return Preconditions.checkNotNullFromProvides(HomeFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
