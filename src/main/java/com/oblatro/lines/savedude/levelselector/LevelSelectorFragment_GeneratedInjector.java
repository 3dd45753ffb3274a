/*
 * Declares the hook through which a Hilt component injects fields into LevelSelectorFragment.
 */
package com.oblatro.lines.savedude.levelselector;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment fragment);
}
