/*
 * Declares the one method through which a Dagger component injects a LevelSelectorFragment's
 * dependencies.
 */
package com.oblatro.lines.calculation.levelselector;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
