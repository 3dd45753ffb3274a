/*
 * Wraps the challenge view model key module's boolean as a Dagger Factory. A single shared factory
 * lives in a nested class that loads on the first create() call.
 */
package com.oblatro.lines.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChallengeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive is boxed for the null check and unboxed on return, so the check cannot throw.
    return Preconditions.checkNotNullFromProvides(ChallengeFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChallengeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
