/*
 * Declares the one method through which a TrueOrderGameplayFragment receives its injected
 * dependencies.
 */
package com.oblatro.lines.game.trueorder;

public interface TrueOrderGameplayFragment_GeneratedInjector {
  void injectTrueOrderGameplayFragment(TrueOrderGameplayFragment trueOrderGameplayFragment);
}
