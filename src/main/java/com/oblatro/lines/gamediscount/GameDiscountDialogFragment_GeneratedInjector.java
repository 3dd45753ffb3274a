/*
 * Declares the one method through which a GameDiscountDialogFragment receives its injected
 * dependencies.
 */
package com.oblatro.lines.gamediscount;

public interface GameDiscountDialogFragment_GeneratedInjector {
  void injectGameDiscountDialogFragment(GameDiscountDialogFragment gameDiscountDialogFragment);
}
