/*
 * Holds the class-name key of the KeyModule map entry and a field typed as
 * PuzzleFragmentViewModel.
 */
package com.oblatro.lines.gamecontainer;

public final class PuzzleFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.gamecontainer.PuzzleFragmentViewModel";

  static PuzzleFragmentViewModel keepFieldType;
}
