/*
 * Declares the method that injects dependencies into a PurchaseGameDialogFragment.
 */
package com.oblatro.lines;

public interface PurchaseGameDialogFragment_GeneratedInjector {
  void injectPurchaseGameDialogFragment(PurchaseGameDialogFragment purchaseGameDialogFragment);
}
