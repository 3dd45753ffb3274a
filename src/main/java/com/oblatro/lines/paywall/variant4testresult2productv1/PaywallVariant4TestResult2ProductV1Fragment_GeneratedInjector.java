/*
 * Declares the single method through which Hilt injects dependencies into a
 * PaywallVariant4TestResult2ProductV1Fragment.
 */
package com.oblatro.lines.paywall.variant4testresult2productv1;

public interface PaywallVariant4TestResult2ProductV1Fragment_GeneratedInjector {
  void injectPaywallVariant4TestResult2ProductV1Fragment(
      PaywallVariant4TestResult2ProductV1Fragment paywallVariant4TestResult2ProductV1Fragment);
}
