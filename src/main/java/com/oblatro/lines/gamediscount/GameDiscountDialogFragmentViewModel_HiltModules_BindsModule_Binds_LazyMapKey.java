/*
 * Holds GameDiscountDialogFragmentViewModel's fully qualified class name as a string key, beside
 * an unused field of that type.
 */
package com.oblatro.lines.gamediscount;

public final class GameDiscountDialogFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static GameDiscountDialogFragmentViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.oblatro.lines.gamediscount.GameDiscountDialogFragmentViewModel";
}
