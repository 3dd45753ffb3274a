/*
 * Declares the method that injects dependencies into a CoinShopDialogFragment instance.
 */
package com.oblatro.lines.purchase;

public interface CoinShopDialogFragment_GeneratedInjector {
  void injectCoinShopDialogFragment(CoinShopDialogFragment coinShopDialogFragment);
}
