/*
 * Holds the view model's fully qualified class name as a string, matching the KeyModule class key.
 */
package com.oblatro.lines.challenge.gamedescription;

public final class ChallengeGameDescriptionFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChallengeGameDescriptionFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.challenge.gamedescription.ChallengeGameDescriptionFragmentViewModel";
}
