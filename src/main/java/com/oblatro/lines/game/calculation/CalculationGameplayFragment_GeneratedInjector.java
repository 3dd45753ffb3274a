/*
 * Declares the single method that injects dependencies into a CalculationGameplayFragment.
 */
package com.oblatro.lines.game.calculation;

public interface CalculationGameplayFragment_GeneratedInjector {
  void injectCalculationGameplayFragment(
      CalculationGameplayFragment calculationGameplayFragment);
}
