/*
 * Declares the hook a Dagger component implements to inject GameplayPauseDialogFragment.
 */
package com.oblatro.lines.challenge;

public interface GameplayPauseDialogFragment_GeneratedInjector {
  void injectGameplayPauseDialogFragment(GameplayPauseDialogFragment gameplayPauseDialogFragment);
}
