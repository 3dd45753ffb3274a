/*
 * Declares the one method that injects GameFragment's dependencies into it.
 */
package com.oblatro.lines.game.base;

public interface GameFragment_GeneratedInjector {
  void injectGameFragment(GameFragment gameFragment);
}
