/*
 * Holds the fully qualified class name that serves as the binds module's lazy map key.
 */
package com.oblatro.lines.settings;

public final class SettingsFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.settings.SettingsFragmentViewModel";
}
