/*
 * Exposes Lines3GameplayFragmentViewModel's fully qualified class name as a string key, beside a
 * static field of that type.
 */
package com.oblatro.lines.game.lines3;

public final class Lines3GameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static Lines3GameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.lines3.Lines3GameplayFragmentViewModel";
}
