package com.oblatro.lines.braintest.big5;

/**
 * Holds the questionnaire view model's fully qualified class name as the lazy map key. The static
 * field of that type ties the key to the class.
 */
public final class Big5TestQuestionnaireFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static Big5TestQuestionnaireFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.braintest.big5.Big5TestQuestionnaireFragmentViewModel";
}
