/*
 * Holds the binds-side lazy class key name, which must equal
 * ChemicalSortGameplayFragmentViewModel's fully qualified name.
 */
package com.oblatro.lines.game.chemicalsort;

public final class ChemicalSortGameplayFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.game.chemicalsort.ChemicalSortGameplayFragmentViewModel";

  static ChemicalSortGameplayFragmentViewModel keepFieldType;
}
