/*
 * Records, as lazyClassKeyName, the view model's fully qualified class name used as KeyModule's
 * @LazyClassKey entry.
 */
package com.oblatro.lines.game.calculation2.variants;

public final class BasicEquationPuzzleVariantFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.calculation2.variants.BasicEquationPuzzleVariantFragmentViewModel";

  static BasicEquationPuzzleVariantFragmentViewModel keepFieldType;
}
