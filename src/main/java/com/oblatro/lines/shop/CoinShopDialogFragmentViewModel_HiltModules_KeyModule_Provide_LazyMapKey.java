/*
 * Gives the view model's class name as a string for KeyModule's lazy key-set entry, alongside a
 * field typed as that class.
 */
package com.oblatro.lines.shop;

public final class CoinShopDialogFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CoinShopDialogFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.shop.CoinShopDialogFragmentViewModel";
}
