/*
 * Holds the view model's fully qualified class name as the string form of its lazy class key, next
 * to a static field typed as that class. The string has to equal the class's real fully qualified
 * name.
 */
package com.oblatro.lines.game.calculation2.variants;

public final class KeyboardThreeEquationsPuzzleVariantFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.calculation2.variants.KeyboardThreeEquationsPuzzleVariantFragmentViewModel";

  static KeyboardThreeEquationsPuzzleVariantFragmentViewModel keepFieldType;
}
