package com.oblatro.lines.webtoweb.login;

public final class WebLoginFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key class.
  static WebLoginFragmentViewModel keepFieldType;

  /**
   * Equals the key class's fully qualified name. The keepFieldType field keeps that class
   * referenced.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.webtoweb.login.WebLoginFragmentViewModel";
}
