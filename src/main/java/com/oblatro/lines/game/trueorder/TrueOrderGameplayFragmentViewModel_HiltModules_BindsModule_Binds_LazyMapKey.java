/*
 * Holds the TrueOrderGameplayFragmentViewModel class name as a string map key, and the typed field
 * keeps that class referenced.
 */
package com.oblatro.lines.game.trueorder;

public final class TrueOrderGameplayFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TrueOrderGameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.oblatro.lines.game.trueorder.TrueOrderGameplayFragmentViewModel";
}
