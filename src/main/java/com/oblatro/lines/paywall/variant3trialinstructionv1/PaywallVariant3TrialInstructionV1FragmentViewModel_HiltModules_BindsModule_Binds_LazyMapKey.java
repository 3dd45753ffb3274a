package com.oblatro.lines.paywall.variant3trialinstructionv1;

/**
 * A proxy type to access the map keys from {@link PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules.BindsModule}.
 */
public final class PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field keeps a reference to the view model class next to its key string.
   */
  static PaywallVariant3TrialInstructionV1FragmentViewModel keepFieldType;

  /**
   * This must equal the view model's fully qualified class name.
   */
  public static String lazyClassKeyName =
      "com.oblatro.lines.paywall.variant3trialinstructionv1.PaywallVariant3TrialInstructionV1FragmentViewModel";
}
