package com.oblatro.lines.onboarding.questionnaire;

/**
 * Holds the class name used as the lazy class key of the view model binding in the binds module.
 */
public final class QuestionnaireOnboardingFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, because the lazy class key is matched by
   * this exact string.
   */
  public static String lazyClassKeyName =
      "com.oblatro.lines.onboarding.questionnaire.QuestionnaireOnboardingFragmentViewModel";

  static QuestionnaireOnboardingFragmentViewModel keepFieldType;
}
