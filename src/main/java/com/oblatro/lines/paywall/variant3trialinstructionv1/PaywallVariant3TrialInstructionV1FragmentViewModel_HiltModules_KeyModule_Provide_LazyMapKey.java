package com.oblatro.lines.paywall.variant3trialinstructionv1;

/**
 * A proxy type to access the map keys from {@link PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules.KeyModule}.
 */
public final class PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaywallVariant3TrialInstructionV1FragmentViewModel keepFieldType;

  /**
   * This must match the view model's fully qualified class name and the BindsModule key string.
   */
  public static String lazyClassKeyName =
      "com.oblatro.lines.paywall.variant3trialinstructionv1.PaywallVariant3TrialInstructionV1FragmentViewModel";
}
