package com.oblatro.lines.game.mazeman;

/**
 * Keeps the view model type and its class name for the lazy class key of the binds module.
 */
public final class MazeManGameplayFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps a reference to the view model class, so it is retained even though the
   * key is a string.
   */
  static MazeManGameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.mazeman.MazeManGameplayFragmentViewModel";
}
