/*
 * Exposes DrawingCalculationGameplayFragmentViewModel's fully qualified class name as a string
 * key, beside a static field declared with that class type.
 */
package com.oblatro.lines.game.drawingcalculation;

public final class DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DrawingCalculationGameplayFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.oblatro.lines.game.drawingcalculation.DrawingCalculationGameplayFragmentViewModel";
}
