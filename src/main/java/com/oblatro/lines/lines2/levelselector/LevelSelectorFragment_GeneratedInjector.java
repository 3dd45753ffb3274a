/*
 * The one hook through which a component injects a LevelSelectorFragment.
 */
package com.oblatro.lines.lines2.levelselector;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
