/*
 * Stores the same class name string as the key for the key-set entry.
 */
package com.oblatro.lines.splash;

public final class SplashFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.splash.SplashFragmentViewModel";

  @SuppressWarnings("unused")
  static SplashFragmentViewModel keepFieldType;
}
