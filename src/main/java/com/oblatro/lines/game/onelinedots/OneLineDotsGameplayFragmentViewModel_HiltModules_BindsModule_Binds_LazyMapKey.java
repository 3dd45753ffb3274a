package com.oblatro.lines.game.onelinedots;

/**
 * Keeps the view model type and its class name for the lazy class key of the binds module.
 */
public final class OneLineDotsGameplayFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps the view model class referenced, even though the map key is a string.
   */
  static OneLineDotsGameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.onelinedots.OneLineDotsGameplayFragmentViewModel";
}
