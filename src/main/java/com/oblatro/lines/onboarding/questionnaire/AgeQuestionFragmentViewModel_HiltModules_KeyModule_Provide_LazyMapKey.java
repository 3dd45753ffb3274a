package com.oblatro.lines.onboarding.questionnaire;

public final class AgeQuestionFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the key class.
  static AgeQuestionFragmentViewModel keepFieldType;

  /**
   * Must match the keyed class's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.onboarding.questionnaire.AgeQuestionFragmentViewModel";
}
