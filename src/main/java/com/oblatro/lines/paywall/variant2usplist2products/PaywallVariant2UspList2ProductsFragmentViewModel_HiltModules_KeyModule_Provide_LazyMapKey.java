/*
 * Holds the same fully qualified class name string for the lazy class key used by KeyModule,
 * matching the BindsModule entry.
 */
package com.oblatro.lines.paywall.variant2usplist2products;

public final class PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaywallVariant2UspList2ProductsFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.paywall.variant2usplist2products.PaywallVariant2UspList2ProductsFragmentViewModel";
}
