package com.oblatro.lines.paywall.variant4testresult2productv1;

/**
 * Static no-arg holder class for a {@link LazyClassKey} provided for
 * @link com.oblatro.lines.paywall.variant4testresult2productv1.PaywallVariant4TestResult2ProductV1FragmentViewModel
 * @see LazyClassKey
 */
public final class PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * {@link LazyClassKey} for {@link com.oblatro.lines.paywall.variant4testresult2productv1.PaywallVariant4TestResult2ProductV1FragmentViewModel}
   */
  public static String lazyClassKeyName = "com.oblatro.lines.paywall.variant4testresult2productv1.PaywallVariant4TestResult2ProductV1FragmentViewModel";

  /**
   * Never assigned or read here. It only references the view model type, which lazyClassKeyName
   * must name exactly: renaming the class without that string breaks the map lookup.
   */
  static PaywallVariant4TestResult2ProductV1FragmentViewModel keepFieldType;
}
