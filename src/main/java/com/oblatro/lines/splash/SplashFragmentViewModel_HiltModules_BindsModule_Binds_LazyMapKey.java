/*
 * Holds the view model's class name as a string key, alongside a field of that type.
 */
package com.oblatro.lines.splash;

public final class SplashFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oblatro.lines.splash.SplashFragmentViewModel";

  @SuppressWarnings("unused")
  static SplashFragmentViewModel keepFieldType;
}
