/*
 * Stores the view model's fully qualified class name as a string, equal to the class named in
 * KeyModule's @LazyClassKey.
 */
package com.oblatro.lines.game.calculation2.variants;

public final class DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.calculation2.variants.DragAndDropFullEquationPuzzleVariantFragmentViewModel";

  static DragAndDropFullEquationPuzzleVariantFragmentViewModel keepFieldType;
}
