/*
 * Declares the hook that injects Lines2GameplayFragment's injected members.
 */
package com.oblatro.lines.game.lines2;

public interface Lines2GameplayFragment_GeneratedInjector {
  void injectLines2GameplayFragment(Lines2GameplayFragment lines2GameplayFragment);
}
