/*
 * Wraps KeyModule's constant true in a Dagger Factory of Boolean, served by one shared instance
 * because the factory holds no state.
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class defers building the single instance until create first runs, and class
    // initialization makes that safe across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for the null check, which passes because provide returns the literal
    // true.
    return Preconditions.checkNotNullFromProvides(ManageSubscriptionDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManageSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
