/*
 * Holds the fully qualified name of GeneralIqTestQuestionnaireFragmentViewModel as the string key
 * for the BindsModule entry, plus a static field of that type.
 */
package com.oblatro.lines.braintest.generaliq;

public final class GeneralIqTestQuestionnaireFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GeneralIqTestQuestionnaireFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.braintest.generaliq.GeneralIqTestQuestionnaireFragmentViewModel";
}
