/*
 * Holds the class name used as this view model's lazy class key on the key-set side. It must match
 * both the binds-side key string and the class's fully qualified name.
 */
package com.oblatro.lines.game.calculation2.variants;

public final class PickerEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.calculation2.variants.PickerEquationPuzzleVariantFragmentViewModel";

  static PickerEquationPuzzleVariantFragmentViewModel keepFieldType;
}
