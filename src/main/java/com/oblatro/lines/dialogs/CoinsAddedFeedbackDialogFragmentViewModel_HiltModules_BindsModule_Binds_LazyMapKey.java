/*
 * Stores the view model's fully qualified class name, the same class named in the BindsModule map
 * key.
 */
package com.oblatro.lines.dialogs;

public final class CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.dialogs.CoinsAddedFeedbackDialogFragmentViewModel";

  static CoinsAddedFeedbackDialogFragmentViewModel keepFieldType;
}
