/*
 * Declares the hook a Dagger component implements to inject GameplayFragment.
 */
package com.oblatro.lines.challenge;

public interface GameplayFragment_GeneratedInjector {
  void injectGameplayFragment(GameplayFragment gameplayFragment);
}
