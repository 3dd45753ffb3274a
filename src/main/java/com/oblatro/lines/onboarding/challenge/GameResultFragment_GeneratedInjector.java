/*
 * Declares one method that injects dependencies into a given GameResultFragment.
 */
package com.oblatro.lines.onboarding.challenge;

public interface GameResultFragment_GeneratedInjector {
  void injectGameResultFragment(GameResultFragment gameResultFragment);
}
