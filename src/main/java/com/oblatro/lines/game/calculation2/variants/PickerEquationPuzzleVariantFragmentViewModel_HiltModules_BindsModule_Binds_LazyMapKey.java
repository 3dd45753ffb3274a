/*
 * Holds the class name that stands for this view model's lazy class key on the binds side. It must
 * equal the class's fully qualified name.
 */
package com.oblatro.lines.game.calculation2.variants;

public final class PickerEquationPuzzleVariantFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.calculation2.variants.PickerEquationPuzzleVariantFragmentViewModel";

  static PickerEquationPuzzleVariantFragmentViewModel keepFieldType;
}
