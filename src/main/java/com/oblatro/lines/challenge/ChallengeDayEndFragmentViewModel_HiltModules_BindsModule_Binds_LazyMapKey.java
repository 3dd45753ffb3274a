package com.oblatro.lines.challenge;

/**
 * Supplies the view model's class name as the lazy key for the binds entry, and the unused field
 * keeps a typed reference to the class.
 */
public final class ChallengeDayEndFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ChallengeDayEndFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.challenge.ChallengeDayEndFragmentViewModel";
}
