/*
 * Entry point through which a component supplies a PremiumLevelUnlockDialogFragment's injected
 * members.
 */
package com.oblatro.lines.gamecontainer;

public interface PremiumLevelUnlockDialogFragment_GeneratedInjector {
  void injectPremiumLevelUnlockDialogFragment(
      PremiumLevelUnlockDialogFragment premiumLevelUnlockDialogFragment);
}
