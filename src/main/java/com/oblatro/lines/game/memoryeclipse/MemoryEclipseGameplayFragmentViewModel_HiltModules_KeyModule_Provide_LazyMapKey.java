package com.oblatro.lines.game.memoryeclipse;

/**
 * Keeps the view model type and its class name for the lazy class key of the key module.
 */
public final class MemoryEclipseGameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MemoryEclipseGameplayFragmentViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because lazy map keys are compared as
   * strings.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.game.memoryeclipse.MemoryEclipseGameplayFragmentViewModel";
}
