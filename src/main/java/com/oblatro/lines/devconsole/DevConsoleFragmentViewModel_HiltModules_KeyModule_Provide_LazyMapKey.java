/*
 * Holds the fully qualified class name of the view model, the same class named in the KeyModule
 * map key.
 */
package com.oblatro.lines.devconsole;

public final class DevConsoleFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.devconsole.DevConsoleFragmentViewModel";

  static DevConsoleFragmentViewModel keepFieldType;
}
