/*
 * Hilt injector interface whose single method performs member injection into a given
 * EquivalentGameplayFragment.
 */
package com.oblatro.lines.game.equivalent;

public interface EquivalentGameplayFragment_GeneratedInjector {
  void injectEquivalentGameplayFragment(EquivalentGameplayFragment equivalentGameplayFragment);
}
