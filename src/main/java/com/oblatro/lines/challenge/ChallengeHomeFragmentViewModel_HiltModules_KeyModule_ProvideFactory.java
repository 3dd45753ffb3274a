/*
 * Wraps the challenge home view model key module's boolean as a Dagger Factory. Callers share one
 * factory, created lazily by a nested holder class on the first create() call.
 */
package com.oblatro.lines.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeHomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChallengeHomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for checkNotNullFromProvides and unboxed on return, so the check never
    // fails.
    return Preconditions.checkNotNullFromProvides(ChallengeHomeFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChallengeHomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeHomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
