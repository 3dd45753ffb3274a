/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean for the key-set entry. create hands
 * back one shared instance instead of building a new factory each time.
 */
package com.oblatro.lines.lines3.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The autoboxed true is never null, so this not-null check always passes.
    return Preconditions.checkNotNullFromProvides(HowToPlayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building the instance until create first runs; class initialization
     * keeps that thread-safe.
     */
    private static final HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
