/*
 * Records the view model's qualified class name as the lazy map key for the BindsModule binding,
 * together with a static field of that type.
 */
package com.oblatro.lines.gamelibrary.variant1;

public final class GameLibraryVariant1FragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.gamelibrary.variant1.GameLibraryVariant1FragmentViewModel";

  static GameLibraryVariant1FragmentViewModel keepFieldType;
}
