/*
 * Records the view model's fully qualified class name as the lazy key for the KeyModule map entry.
 * The string is the same as the BindsModule key.
 */
package com.oblatro.lines.gamelibrary.variant2;

public final class GameLibraryVariant2FragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.gamelibrary.variant2.GameLibraryVariant2FragmentViewModel";

  static GameLibraryVariant2FragmentViewModel keepFieldType;
}
