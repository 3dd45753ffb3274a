/*
 * Holds KeyModule's lazy map key name, which must equal the view model's fully qualified class
 * name.
 */
package com.oblatro.lines.onboarding.challenge;

public final class GameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.oblatro.lines.onboarding.challenge.GameplayFragmentViewModel";
}
