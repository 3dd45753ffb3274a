/*
 * Holds BindsModule's lazy map key name, which must equal the view model's fully qualified class
 * name.
 */
package com.oblatro.lines.onboarding.challenge;

public final class GameResultFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GameResultFragmentViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.oblatro.lines.onboarding.challenge.GameResultFragmentViewModel";
}
