/*
 * Declares the injection entry point for FakeFaceGameplayFragment instances.
 */
package com.oblatro.lines.game.fakeface;

public interface FakeFaceGameplayFragment_GeneratedInjector {
  void injectFakeFaceGameplayFragment(FakeFaceGameplayFragment fakeFaceGameplayFragment);
}
