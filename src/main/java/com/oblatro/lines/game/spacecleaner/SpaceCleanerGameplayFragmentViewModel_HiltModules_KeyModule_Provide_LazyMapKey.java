package com.oblatro.lines.game.spacecleaner;

/**
 * Keeps the view model type and its class name for the lazy class key of the key module.
 */
public final class SpaceCleanerGameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SpaceCleanerGameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.spacecleaner.SpaceCleanerGameplayFragmentViewModel";
}
