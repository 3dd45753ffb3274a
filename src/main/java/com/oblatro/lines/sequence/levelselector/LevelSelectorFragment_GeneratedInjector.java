/*
 * Declares the hook Dagger uses to inject dependencies into a LevelSelectorFragment instance.
 */
package com.oblatro.lines.sequence.levelselector;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
