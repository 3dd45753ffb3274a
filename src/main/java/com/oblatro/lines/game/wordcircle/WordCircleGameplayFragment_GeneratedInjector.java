/*
 * Declares the injection entry point that fills in WordCircleGameplayFragment's injected members.
 */
package com.oblatro.lines.game.wordcircle;

public interface WordCircleGameplayFragment_GeneratedInjector {
  void injectWordCircleGameplayFragment(WordCircleGameplayFragment unsafe);
}
