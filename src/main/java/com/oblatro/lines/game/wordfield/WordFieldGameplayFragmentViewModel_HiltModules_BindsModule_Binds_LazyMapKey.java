/*
 * Holds the class-name string used as the lazy key for the BindsModule view model entry.
 */
package com.oblatro.lines.game.wordfield;

public final class WordFieldGameplayFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.wordfield.WordFieldGameplayFragmentViewModel";

  static WordFieldGameplayFragmentViewModel keepFieldType;
}
