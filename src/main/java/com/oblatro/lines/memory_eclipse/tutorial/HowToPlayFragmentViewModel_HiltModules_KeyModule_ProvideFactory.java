package com.oblatro.lines.memory_eclipse.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key string. A single shared instance is returned from create().
 */
public final class HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, since this binding must not be null.
    return Preconditions.checkNotNullFromProvides(HowToPlayFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily and thread-safely when the holder class first loads.
   */
  private static final class InstanceHolder {
    private static final HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowToPlayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
