/*
 * Declares the method Dagger calls to inject LevelSelectorFragment's members.
 */
package com.oblatro.lines.lines3.levelselector;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
