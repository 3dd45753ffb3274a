/*
 * Declares the one hook through which a GameDiscountDialogFragment gets its injected members.
 */
package com.oblatro.lines;

public interface GameDiscountDialogFragment_GeneratedInjector {
  void injectGameDiscountDialogFragment(GameDiscountDialogFragment gameDiscountDialogFragment);
}
