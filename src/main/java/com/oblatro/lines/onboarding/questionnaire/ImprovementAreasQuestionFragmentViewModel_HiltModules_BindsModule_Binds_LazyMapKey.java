package com.oblatro.lines.onboarding.questionnaire;

public final class ImprovementAreasQuestionFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the key class.
  static ImprovementAreasQuestionFragmentViewModel keepFieldType;

  /**
   * Must match the keyed class's fully qualified name exactly, character for character.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.onboarding.questionnaire.ImprovementAreasQuestionFragmentViewModel";
}
