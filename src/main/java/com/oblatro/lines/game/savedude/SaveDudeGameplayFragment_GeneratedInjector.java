/*
 * Declares the single method Hilt uses to inject dependencies into a SaveDudeGameplayFragment.
 */
package com.oblatro.lines.game.savedude;

public interface SaveDudeGameplayFragment_GeneratedInjector {
  void injectSaveDudeGameplayFragment(SaveDudeGameplayFragment saveDudeGameplayFragment);
}
