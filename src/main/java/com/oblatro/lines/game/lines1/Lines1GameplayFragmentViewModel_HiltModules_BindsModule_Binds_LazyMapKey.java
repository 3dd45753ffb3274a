/*
 * Exposes Lines1GameplayFragmentViewModel's fully qualified class name as a string key, beside a
 * static field of that type.
 */
package com.oblatro.lines.game.lines1;

public final class Lines1GameplayFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static Lines1GameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.lines1.Lines1GameplayFragmentViewModel";
}
