package com.oblatro.lines.game.mazeman;

/**
 * Keeps the view model type and its class name for the lazy class key of the key module.
 */
public final class MazeManGameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MazeManGameplayFragmentViewModel keepFieldType;

  /**
   * Must equal the fully qualified view model class name, because the lazy map key is this string.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.game.mazeman.MazeManGameplayFragmentViewModel";
}
