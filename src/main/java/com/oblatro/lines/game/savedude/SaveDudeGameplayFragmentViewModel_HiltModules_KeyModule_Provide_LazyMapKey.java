package com.oblatro.lines.game.savedude;

/**
 * Keeps the view model type and its class name for the lazy class key of the key module.
 */
public final class SaveDudeGameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SaveDudeGameplayFragmentViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because lazy map keys compare by string.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.game.savedude.SaveDudeGameplayFragmentViewModel";
}
