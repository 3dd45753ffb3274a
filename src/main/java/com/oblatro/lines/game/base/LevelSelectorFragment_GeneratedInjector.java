/*
 * Declares the single method through which a Dagger component injects a LevelSelectorFragment.
 */
package com.oblatro.lines.game.base;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
