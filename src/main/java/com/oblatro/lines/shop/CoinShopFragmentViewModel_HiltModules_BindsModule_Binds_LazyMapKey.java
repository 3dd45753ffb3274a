/*
 * Gives the view model's class name as a string for BindsModule's lazy map key, plus a field typed
 * as that class.
 */
package com.oblatro.lines.shop;

public final class CoinShopFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CoinShopFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.shop.CoinShopFragmentViewModel";
}
