/*
 * Declares a method that injects dependencies into a given LevelSelectorFragment.
 */
package com.oblatro.lines.equivalent.levelselector;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
