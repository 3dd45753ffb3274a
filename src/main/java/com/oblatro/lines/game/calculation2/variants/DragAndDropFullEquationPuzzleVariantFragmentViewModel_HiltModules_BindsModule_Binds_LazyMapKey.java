/*
 * Stores the view model's fully qualified class name as a string, equal to the class named in
 * BindsModule's @LazyClassKey.
 */
package com.oblatro.lines.game.calculation2.variants;

public final class DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.calculation2.variants.DragAndDropFullEquationPuzzleVariantFragmentViewModel";

  static DragAndDropFullEquationPuzzleVariantFragmentViewModel keepFieldType;
}
