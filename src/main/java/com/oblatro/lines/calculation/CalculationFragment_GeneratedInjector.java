/*
 * Declares the injection hook that fills in a CalculationFragment's dependencies.
 */
package com.oblatro.lines.calculation;

public interface CalculationFragment_GeneratedInjector {
  void injectCalculationFragment(CalculationFragment calculationFragment);
}
