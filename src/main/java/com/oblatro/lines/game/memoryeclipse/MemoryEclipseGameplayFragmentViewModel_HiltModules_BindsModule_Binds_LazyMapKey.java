package com.oblatro.lines.game.memoryeclipse;

/**
 * Keeps the view model type and its class name for the lazy class key of the binds module.
 */
public final class MemoryEclipseGameplayFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps the view model class referenced, even though the map key is a string.
   */
  static MemoryEclipseGameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.memoryeclipse.MemoryEclipseGameplayFragmentViewModel";
}
