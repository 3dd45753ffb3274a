/*
 * Factory for the boolean key-set entry, which delegates to KeyModule.provide. It shares one
 * stateless instance, created lazily through the holder class on the first create call.
 */
package com.oblatro.lines.lines2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines2FragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Lines2FragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // KeyModule.provide returns true, and the boxed value is never null, so this null check always
    // passes.
    return Preconditions.checkNotNullFromProvides(Lines2FragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final Lines2FragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Lines2FragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
