/*
 * Holds the class-name string used as the lazy key for the KeyModule key-set entry, the same
 * string as the BindsModule key.
 */
package com.oblatro.lines.game.wordfield;

public final class WordFieldGameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.wordfield.WordFieldGameplayFragmentViewModel";

  static WordFieldGameplayFragmentViewModel keepFieldType;
}
