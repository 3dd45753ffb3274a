/*
 * Serves KeyModule's Boolean key-set entry as a Factory, reusing a single instance held in
 * InstanceHolder.
 */
package com.oblatro.lines.demo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DemoPuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DemoPuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Rejects a null result; the boolean is boxed for the check and unboxed on return.
    return Preconditions.checkNotNullFromProvides(DemoPuzzleSelectorFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating the single instance until create() first runs, and class
   * initialization makes that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final DemoPuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DemoPuzzleSelectorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
