/*
 * Holds ComingSoonFragmentViewModel's fully qualified class name as a string, matching the class
 * key.
 */
package com.oblatro.lines.comingsoon;

public final class ComingSoonFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ComingSoonFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.comingsoon.ComingSoonFragmentViewModel";
}
