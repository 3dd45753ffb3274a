/*
 * Declares the hook a Dagger component implements to inject GameResultFragment.
 */
package com.oblatro.lines.challenge;

public interface GameResultFragment_GeneratedInjector {
  void injectGameResultFragment(GameResultFragment gameResultFragment);
}
