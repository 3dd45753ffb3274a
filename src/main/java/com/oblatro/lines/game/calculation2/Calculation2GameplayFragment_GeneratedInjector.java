/*
 * Declares the hook through which a Calculation2GameplayFragment has its injectable members
 * filled.
 */
package com.oblatro.lines.game.calculation2;

public interface Calculation2GameplayFragment_GeneratedInjector {
  void injectCalculation2GameplayFragment(Calculation2GameplayFragment calculation2GameplayFragment);
}
