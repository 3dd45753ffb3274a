/*
 * Declares the call through which the fragment's injected members are filled in.
 */
package com.oblatro.lines.paywall.variant3trialinstructionv1;

public interface PaywallVariant3TrialInstructionV1Fragment_GeneratedInjector {
  void injectPaywallVariant3TrialInstructionV1Fragment(
      PaywallVariant3TrialInstructionV1Fragment paywallVariant3TrialInstructionV1Fragment);
}
