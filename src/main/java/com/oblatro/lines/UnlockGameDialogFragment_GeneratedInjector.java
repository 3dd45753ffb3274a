/*
 * Declares the method that injects dependencies into an UnlockGameDialogFragment.
 */
package com.oblatro.lines;

public interface UnlockGameDialogFragment_GeneratedInjector {
  void injectUnlockGameDialogFragment(UnlockGameDialogFragment unlockGameDialogFragment);
}
