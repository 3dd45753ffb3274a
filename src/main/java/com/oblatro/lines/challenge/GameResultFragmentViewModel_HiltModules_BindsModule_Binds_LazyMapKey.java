/*
 * Holds GameResultFragmentViewModel's class name as the lazy key for its binds entry, plus a typed
 * field.
 */
package com.oblatro.lines.challenge;

public final class GameResultFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static GameResultFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.challenge.GameResultFragmentViewModel";
}
