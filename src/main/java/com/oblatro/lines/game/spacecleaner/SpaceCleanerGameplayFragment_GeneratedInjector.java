/*
 * Declares the injection entry point for a SpaceCleanerGameplayFragment instance.
 */
package com.oblatro.lines.game.spacecleaner;

public interface SpaceCleanerGameplayFragment_GeneratedInjector {
  void injectSpaceCleanerGameplayFragment(
      SpaceCleanerGameplayFragment spaceCleanerGameplayFragment);
}
