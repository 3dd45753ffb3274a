/*
 * Names ProfileFragmentViewModel as a string for the KeyModule lazy class key.
 */
package com.oblatro.lines.profile;

public final class ProfileFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.profile.ProfileFragmentViewModel";
}
