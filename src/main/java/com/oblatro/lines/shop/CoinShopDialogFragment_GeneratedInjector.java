/*
 * Declares the method Hilt's component implements to fill a CoinShopDialogFragment's injected
 * fields.
 */
package com.oblatro.lines.shop;

public interface CoinShopDialogFragment_GeneratedInjector {
  void injectCoinShopDialogFragment(CoinShopDialogFragment coinShopDialogFragment);
}
