/*
 * Supplies KeyModule's constant true as a Dagger factory, sharing one stateless instance.
 */
package com.oblatro.lines.profile;

import dagger.internal.Factory;

public final class ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class puts off creating the single instance until create() is first called,
   * relying on the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
