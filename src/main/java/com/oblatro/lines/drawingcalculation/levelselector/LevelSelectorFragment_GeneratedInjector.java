/*
 * Declares a method through which a LevelSelectorFragment receives its dependencies.
 */
package com.oblatro.lines.drawingcalculation.levelselector;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
