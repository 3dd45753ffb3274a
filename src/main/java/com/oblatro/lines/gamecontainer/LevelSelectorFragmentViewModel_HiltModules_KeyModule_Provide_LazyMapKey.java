/*
 * Holds the class-name key of the KeyModule map entry and a field typed as
 * LevelSelectorFragmentViewModel.
 */
package com.oblatro.lines.gamecontainer;

public final class LevelSelectorFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.gamecontainer.LevelSelectorFragmentViewModel";

  static LevelSelectorFragmentViewModel keepFieldType;
}
