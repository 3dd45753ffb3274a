/*
 * Dagger factory for the key-set entry of CloseChallengeDialogFragmentViewModel; get and provide
 * both return KeyModule.provide, which is always true, so the null check cannot fail.
 */
package com.oblatro.lines.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloseChallengeDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CloseChallengeDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory holds no state, so one shared instance is handed out, created on first access to
    // the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(CloseChallengeDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CloseChallengeDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloseChallengeDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
