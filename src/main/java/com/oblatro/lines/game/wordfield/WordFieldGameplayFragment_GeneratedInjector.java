/*
 * Declares the Hilt injection entry point that fills the dependencies of a
 * WordFieldGameplayFragment.
 */
package com.oblatro.lines.game.wordfield;

public interface WordFieldGameplayFragment_GeneratedInjector {
  void injectWordFieldGameplayFragment(WordFieldGameplayFragment wordFieldGameplayFragment);
}
