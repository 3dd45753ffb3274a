/*
 * Declares one method that injects dependencies into a given GameplayFragment.
 */
package com.oblatro.lines.onboarding.challenge;

public interface GameplayFragment_GeneratedInjector {
  void injectGameplayFragment(GameplayFragment gameplayFragment);
}
