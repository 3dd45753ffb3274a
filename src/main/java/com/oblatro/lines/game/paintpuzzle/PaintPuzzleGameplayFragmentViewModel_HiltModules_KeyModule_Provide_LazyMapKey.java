package com.oblatro.lines.game.paintpuzzle;

/**
 * Keeps the view model type and its class name for the lazy class key of the key module.
 */
public final class PaintPuzzleGameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaintPuzzleGameplayFragmentViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, because lazy map keys are compared as
   * strings.
   */
  public static String lazyClassKeyName = "com.oblatro.lines.game.paintpuzzle.PaintPuzzleGameplayFragmentViewModel";
}
