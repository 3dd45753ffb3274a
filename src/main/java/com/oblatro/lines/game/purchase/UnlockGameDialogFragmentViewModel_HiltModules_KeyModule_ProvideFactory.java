/*
 * Hands Dagger a boolean taken from
 * UnlockGameDialogFragmentViewModel_HiltModules.KeyModule.provide(); get() boxes it, and a null
 * from that method raises an exception instead of being returned.
 */
package com.oblatro.lines.game.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnlockGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnlockGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(UnlockGameDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded on the first create() call, so the one shared instance is built lazily under the JVM's
  // class-initialization lock.
  private static final class InstanceHolder {
    private static final UnlockGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnlockGameDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
