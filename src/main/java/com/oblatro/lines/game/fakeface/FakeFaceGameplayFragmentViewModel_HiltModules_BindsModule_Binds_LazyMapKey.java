/*
 * Exposes FakeFaceGameplayFragmentViewModel's fully qualified class name as a string key, beside a
 * static field of that type.
 */
package com.oblatro.lines.game.fakeface;

public final class FakeFaceGameplayFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FakeFaceGameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.fakeface.FakeFaceGameplayFragmentViewModel";
}
