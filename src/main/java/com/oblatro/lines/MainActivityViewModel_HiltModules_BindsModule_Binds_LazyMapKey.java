package com.oblatro.lines;

public final class MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed reference ties the key to the view model class; it is never assigned here.
   */
  static MainActivityViewModel keepFieldType;

  // Fully qualified name of the view model class used as a lazy map key.
  public static String lazyClassKeyName = "com.oblatro.lines.MainActivityViewModel";
}
