/*
 * Exposes KeyModule.provide() through the Factory interface. create() hands back one stateless
 * instance, which the JVM builds when InstanceHolder is first accessed.
 */
package com.oblatro.lines.classic.puzzle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassicLinesPuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClassicLinesPuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The wrapped value comes from KeyModule.provide(), which returns true on every call.
    return Preconditions.checkNotNullFromProvides(ClassicLinesPuzzleFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClassicLinesPuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassicLinesPuzzleFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
