/*
 * Exposes EquivalentGameplayFragmentViewModel's fully qualified class name as a string key, beside
 * a static field of that type.
 */
package com.oblatro.lines.game.equivalent;

public final class EquivalentGameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EquivalentGameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.equivalent.EquivalentGameplayFragmentViewModel";
}
