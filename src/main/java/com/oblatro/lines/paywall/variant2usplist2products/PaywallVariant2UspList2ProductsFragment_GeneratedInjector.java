/*
 * Declares one method that takes a PaywallVariant2UspList2ProductsFragment for injection.
 */
package com.oblatro.lines.paywall.variant2usplist2products;

public interface PaywallVariant2UspList2ProductsFragment_GeneratedInjector {
  void injectPaywallVariant2UspList2ProductsFragment(
      PaywallVariant2UspList2ProductsFragment paywallVariant2UspList2ProductsFragment);
}
