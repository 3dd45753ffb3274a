/*
 * Holds the key-set-side lazy class key name, which must match the binds-side string and the
 * class's fully qualified name.
 */
package com.oblatro.lines.game.chemicalsort;

public final class ChemicalSortGameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.chemicalsort.ChemicalSortGameplayFragmentViewModel";

  static ChemicalSortGameplayFragmentViewModel keepFieldType;
}
