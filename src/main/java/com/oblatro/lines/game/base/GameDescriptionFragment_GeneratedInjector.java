/*
 * Declares the one method that injects GameDescriptionFragment's dependencies into it.
 */
package com.oblatro.lines.game.base;

public interface GameDescriptionFragment_GeneratedInjector {
  void injectGameDescriptionFragment(GameDescriptionFragment gameDescriptionFragment);
}
