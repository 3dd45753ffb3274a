/*
 * Holds the fully qualified view model class name as the string form of the lazy class key used by
 * BindsModule.
 */
package com.oblatro.lines.paywall.variant2usplist2products;

public final class PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaywallVariant2UspList2ProductsFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.paywall.variant2usplist2products.PaywallVariant2UspList2ProductsFragmentViewModel";
}
