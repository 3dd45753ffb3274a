/*
 * Holds the fully qualified class name that serves as the key module's lazy map key.
 */
package com.oblatro.lines.settings;

public final class SettingsFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.settings.SettingsFragmentViewModel";
}
