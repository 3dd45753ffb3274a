/*
 * Declares the entry point Hilt uses to inject a GameResultFragment's members.
 */
package com.oblatro.lines.onboarding;

public interface GameResultFragment_GeneratedInjector {
  void injectGameResultFragment(GameResultFragment gameResultFragment);
}
