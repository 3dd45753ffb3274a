/*
 * Declares the single method for injecting a OneLineDotsGameplayFragment.
 */
package com.oblatro.lines.game.onelinedots;

public interface OneLineDotsGameplayFragment_GeneratedInjector {
  void injectOneLineDotsGameplayFragment(
      OneLineDotsGameplayFragment frag);
}
