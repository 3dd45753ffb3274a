package com.oblatro.lines.onboarding.questionnaire;

/**
 * Holds the class name used as the lazy class key of the view model binding in the binds module.
 */
public final class PrimaryGoalQuestionFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, because the lazy class key is matched
   * by this string.
   */
  public static String lazyClassKeyName =
      "com.oblatro.lines.onboarding.questionnaire.PrimaryGoalQuestionFragmentViewModel";

  static PrimaryGoalQuestionFragmentViewModel keepFieldType;
}
