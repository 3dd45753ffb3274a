/*
 * Declares the single member-injection entry point for LevelSelectorFragment.
 */
package com.oblatro.lines.classic.levelselector;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
