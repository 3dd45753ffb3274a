/*
 * Wraps the LibraryFragmentViewModel key module's constant true as a Factory<Boolean>, so the
 * key-set entry can be requested like any other binding.
 */
package com.oblatro.lines.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance is shared; the holder class creates it on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The not-null check on the boxed result always passes, because provide() returns a primitive
    // true.
    return Preconditions.checkNotNullFromProvides(LibraryFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LibraryFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
