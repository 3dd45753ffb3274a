/*
 * Gives the view model's class name as a string for KeyModule's lazy key-set entry, plus a field
 * typed as that class.
 */
package com.oblatro.lines.shop;

public final class CoinShopFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CoinShopFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.shop.CoinShopFragmentViewModel";
}
