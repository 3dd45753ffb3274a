/*
 * Declares the hook through which PurchaseErrorDialogFragment receives its injected fields.
 */
package com.oblatro.lines.dialogs;

public interface PurchaseErrorDialogFragment_GeneratedInjector {
  void injectPurchaseErrorDialogFragment(PurchaseErrorDialogFragment purchaseErrorDialogFragment);
}
