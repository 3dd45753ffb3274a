/*
 * Declares the method Hilt's component implements to fill a CoinShopFragment's injected fields.
 */
package com.oblatro.lines.shop;

public interface CoinShopFragment_GeneratedInjector {
  void injectCoinShopFragment(CoinShopFragment coinShopFragment);
}
