/*
 * Provides ChallengeHomeFragmentViewModel's class name as the lazy key of its key-set entry,
 * keeping a typed field.
 */
package com.oblatro.lines.challenge;

public final class ChallengeHomeFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ChallengeHomeFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.challenge.ChallengeHomeFragmentViewModel";
}
