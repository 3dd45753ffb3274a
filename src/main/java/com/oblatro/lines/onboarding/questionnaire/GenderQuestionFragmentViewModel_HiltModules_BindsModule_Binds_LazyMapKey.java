package com.oblatro.lines.onboarding.questionnaire;

public final class GenderQuestionFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the key class.
  static GenderQuestionFragmentViewModel keepFieldType;

  /**
   * Must match the keyed class's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.onboarding.questionnaire.GenderQuestionFragmentViewModel";
}
