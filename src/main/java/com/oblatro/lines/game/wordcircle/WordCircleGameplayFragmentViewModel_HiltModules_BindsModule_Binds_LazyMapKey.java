/*
 * Holds the WordCircleGameplayFragmentViewModel class name as the string key for the binds entry,
 * and the typed field keeps the class referenced.
 */
package com.oblatro.lines.game.wordcircle;

public final class WordCircleGameplayFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WordCircleGameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.oblatro.lines.game.wordcircle.WordCircleGameplayFragmentViewModel";
}
