/*
 * Declares the one method a component uses to inject a RingsGameplayFragment.
 */
package com.oblatro.lines.game.rings;

public interface RingsGameplayFragment_GeneratedInjector {
  void injectRingsGameplayFragment(RingsGameplayFragment ringsGameplayFragment);
}
