package com.oblatro.lines.game.purchase;

/**
 * Keeps the view model type and its class name for the lazy class key of the binds module.
 */
public final class PurchaseGameDialogFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps the view model class referenced, though the key itself is a string.
   */
  static PurchaseGameDialogFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.purchase.PurchaseGameDialogFragmentViewModel";
}
