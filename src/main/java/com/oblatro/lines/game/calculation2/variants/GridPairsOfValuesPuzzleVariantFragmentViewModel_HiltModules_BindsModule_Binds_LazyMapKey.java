/*
 * Keeps the binds module's lazy class key as a string, which must equal the view model's fully
 * qualified name.
 */
package com.oblatro.lines.game.calculation2.variants;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridPairsOfValuesPuzzleVariantFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GridPairsOfValuesPuzzleVariantFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.calculation2.variants.GridPairsOfValuesPuzzleVariantFragmentViewModel";
}
