/*
 * Declares the hook through which LevelSelectorFragment receives its injected members.
 */
package com.oblatro.lines.memory_eclipse.levelselector;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
