/*
 * Declares the single call Hilt uses to inject dependencies into the onboarding paywall fragment.
 */
package com.oblatro.lines.paywall.variant1onboarding;

public interface PaywallVariant1OnboardingFragment_GeneratedInjector {
  void injectPaywallVariant1OnboardingFragment(PaywallVariant1OnboardingFragment paywallVariant1OnboardingFragment);
}
