/*
 * Holds the fully qualified class name used as the lazy map key of the view model binding.
 */
package com.oblatro.lines.paywall.variant1onboarding;

public final class PaywallVariant1OnboardingFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaywallVariant1OnboardingFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.paywall.variant1onboarding.PaywallVariant1OnboardingFragmentViewModel";
}
