/*
 * Gives the view model's class name as a string for BindsModule's lazy map key, alongside a field
 * typed as that class.
 */
package com.oblatro.lines.shop;

public final class CoinShopDialogFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CoinShopDialogFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.shop.CoinShopDialogFragmentViewModel";
}
