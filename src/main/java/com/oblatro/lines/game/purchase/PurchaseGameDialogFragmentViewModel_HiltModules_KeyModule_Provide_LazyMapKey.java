package com.oblatro.lines.game.purchase;

/**
 * Keeps the view model type and its class name for the lazy class key of the key module.
 */
public final class PurchaseGameDialogFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PurchaseGameDialogFragmentViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because lazy map keys compare by string.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.game.purchase.PurchaseGameDialogFragmentViewModel";
}
