/*
 * Declares the method that injects dependencies into a CoinShopFragment instance.
 */
package com.oblatro.lines.purchase;

public interface CoinShopFragment_GeneratedInjector {
  void injectCoinShopFragment(CoinShopFragment coinShopFragment);
}
