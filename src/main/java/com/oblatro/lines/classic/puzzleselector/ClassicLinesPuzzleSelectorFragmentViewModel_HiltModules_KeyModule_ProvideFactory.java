/*
 * Supplies the Boolean marker entry for the view model's key-set binding by delegating to
 * KeyModule.provide and checking the result for null. create hands out one lazily built shared
 * instance held in InstanceHolder, and both get and provide return true.
 */
package com.oblatro.lines.classic.puzzleselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
