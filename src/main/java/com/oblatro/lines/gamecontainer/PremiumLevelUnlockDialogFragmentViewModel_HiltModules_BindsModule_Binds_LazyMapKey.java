/*
 * Holds the class-name key of the Binds map entry and a field typed as
 * PremiumLevelUnlockDialogFragmentViewModel.
 */
package com.oblatro.lines.gamecontainer;

public final class PremiumLevelUnlockDialogFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.gamecontainer.PremiumLevelUnlockDialogFragmentViewModel";

  static PremiumLevelUnlockDialogFragmentViewModel keepFieldType;
}
