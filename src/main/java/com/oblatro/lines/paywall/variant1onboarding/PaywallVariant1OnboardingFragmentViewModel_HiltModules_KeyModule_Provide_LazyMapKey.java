/*
 * Holds the class name keying the key-set entry; it must match the view model's actual fully
 * qualified name.
 */
package com.oblatro.lines.paywall.variant1onboarding;

public final class PaywallVariant1OnboardingFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaywallVariant1OnboardingFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.paywall.variant1onboarding.PaywallVariant1OnboardingFragmentViewModel";
}
