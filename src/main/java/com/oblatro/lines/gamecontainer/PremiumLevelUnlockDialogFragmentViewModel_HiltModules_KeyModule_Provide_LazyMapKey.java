/*
 * Holds the class-name key of the KeyModule map entry and a field typed as
 * PremiumLevelUnlockDialogFragmentViewModel.
 */
package com.oblatro.lines.gamecontainer;

public final class PremiumLevelUnlockDialogFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.gamecontainer.PremiumLevelUnlockDialogFragmentViewModel";

  static PremiumLevelUnlockDialogFragmentViewModel keepFieldType;
}
