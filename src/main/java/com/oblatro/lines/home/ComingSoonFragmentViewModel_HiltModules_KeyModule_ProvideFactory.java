/*
 * Exposes the KeyModule's constant true as a Factory<Boolean>, so the key-set entry can be
 * requested like any other binding.
 */
package com.oblatro.lines.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComingSoonFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComingSoonFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is enough because the factory holds no state; the holder class creates
    // it on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for the not-null check, which cannot fail here because provide()
    // returns a primitive.
    return Preconditions.checkNotNullFromProvides(ComingSoonFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ComingSoonFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComingSoonFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
