package com.oblatro.lines.onboarding.challenge;

/**
 * Stores the String value of the lazy class key.
 */
public final class OnboardingIntroFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Stores the String value of the lazy class key.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.onboarding.challenge.OnboardingIntroFragmentViewModel";

  // Keeps a reference to the keyed type
  static OnboardingIntroFragmentViewModel keepFieldType;
}
