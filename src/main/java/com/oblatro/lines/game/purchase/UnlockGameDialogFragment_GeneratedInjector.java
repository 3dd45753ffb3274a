/*
 * Declares the hook that performs field injection into an UnlockGameDialogFragment.
 */
package com.oblatro.lines.game.purchase;

public interface UnlockGameDialogFragment_GeneratedInjector {
  void injectUnlockGameDialogFragment(UnlockGameDialogFragment unlockGameDialogFragment);
}
