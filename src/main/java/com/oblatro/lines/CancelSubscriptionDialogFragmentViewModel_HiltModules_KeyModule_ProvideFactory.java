/*
 * Supplies KeyModule's constant through Dagger's Factory interface, using one shared factory
 * object. create() returns the holder's INSTANCE, and both get() and provide() return true from
 * KeyModule.provide(), either boxed or raw.
 */
package com.oblatro.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancelSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Boxing true always gives a non-null Boolean, so this null check never throws.
    return Preconditions.checkNotNullFromProvides(CancelSubscriptionDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CancelSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelSubscriptionDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
