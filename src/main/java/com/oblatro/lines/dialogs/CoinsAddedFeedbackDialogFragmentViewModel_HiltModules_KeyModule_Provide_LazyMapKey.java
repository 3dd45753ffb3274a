/*
 * Stores the view model's fully qualified class name, the same class named in the KeyModule map
 * key.
 */
package com.oblatro.lines.dialogs;

public final class CoinsAddedFeedbackDialogFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.dialogs.CoinsAddedFeedbackDialogFragmentViewModel";

  static CoinsAddedFeedbackDialogFragmentViewModel keepFieldType;
}
