/*
 * Declares the hook a Dagger component implements to inject CloseChallengeDialogFragment.
 */
package com.oblatro.lines.challenge;

public interface CloseChallengeDialogFragment_GeneratedInjector {
  void injectCloseChallengeDialogFragment(CloseChallengeDialogFragment closeChallengeDialogFragment);
}
