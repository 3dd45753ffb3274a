/*
 * Exposes Lines2GameplayFragmentViewModel's fully qualified class name as a string key, beside a
 * static field of that type.
 */
package com.oblatro.lines.game.lines2;

public final class Lines2GameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static Lines2GameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.lines2.Lines2GameplayFragmentViewModel";
}
