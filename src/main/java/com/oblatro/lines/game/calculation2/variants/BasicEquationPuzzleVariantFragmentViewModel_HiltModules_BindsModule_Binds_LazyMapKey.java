/*
 * Records the view model's fully qualified class name as a string, matching the class given to
 * @LazyClassKey in BindsModule.
 */
package com.oblatro.lines.game.calculation2.variants;

public final class BasicEquationPuzzleVariantFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.calculation2.variants.BasicEquationPuzzleVariantFragmentViewModel";

  static BasicEquationPuzzleVariantFragmentViewModel keepFieldType;
}
