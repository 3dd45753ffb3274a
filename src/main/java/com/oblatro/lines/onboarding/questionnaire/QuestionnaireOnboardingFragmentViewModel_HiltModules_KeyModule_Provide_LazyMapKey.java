package com.oblatro.lines.onboarding.questionnaire;

/**
 * Holds the class name used as the lazy class key of the view model binding in the key module.
 */
public final class QuestionnaireOnboardingFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the view model's fully qualified name, or this key stops matching.
   */
  public static String lazyClassKeyName =
      "com.oblatro.lines.onboarding.questionnaire.QuestionnaireOnboardingFragmentViewModel";

  static QuestionnaireOnboardingFragmentViewModel keepFieldType;
}
