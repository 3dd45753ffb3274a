/*
 * Declares the entry point Hilt uses to inject a GameplayFragment's members.
 */
package com.oblatro.lines.onboarding;

public interface GameplayFragment_GeneratedInjector {
  void injectGameplayFragment(GameplayFragment gameplayFragment);
}
