/*
 * Declares the one method Hilt uses to inject dependencies into a PurchaseGameDialogFragment.
 */
package com.oblatro.lines.game.purchase;

public interface PurchaseGameDialogFragment_GeneratedInjector {
  void injectPurchaseGameDialogFragment(PurchaseGameDialogFragment purchaseGameDialogFragment);
}
