/*
 * Entry point through which a component supplies a LevelSelectorFragment's injected members.
 */
package com.oblatro.lines.gamecontainer;

public interface LevelSelectorFragment_GeneratedInjector {
  void injectLevelSelectorFragment(LevelSelectorFragment levelSelectorFragment);
}
