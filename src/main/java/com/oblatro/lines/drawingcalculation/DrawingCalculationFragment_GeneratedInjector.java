/*
 * Declares the member-injection method a component implements to populate a
 * DrawingCalculationFragment.
 */
package com.oblatro.lines.drawingcalculation;

public interface DrawingCalculationFragment_GeneratedInjector {
  void injectDrawingCalculationFragment(DrawingCalculationFragment drawingCalculationFragment);
}
