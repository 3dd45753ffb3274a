/*
 * Declares the single method through which the Hilt component injects dependencies into an
 * OddOneOutGameplayFragment instance.
 */
package com.oblatro.lines.game.oddoneout;

public interface OddOneOutGameplayFragment_GeneratedInjector {
  void injectOddOneOutGameplayFragment(OddOneOutGameplayFragment oddOneOutGameplayFragment);
}
