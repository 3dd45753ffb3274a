/*
 * Lazy class-key name for the KeyModule entry, with a field typed as the view model so that class
 * stays referenced.
 */
package com.oblatro.lines.braintest.adhd;

public final class AdhdTestQuestionnaireFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.braintest.adhd.AdhdTestQuestionnaireFragmentViewModel";

  static AdhdTestQuestionnaireFragmentViewModel keepFieldType;
}
