/*
 * Declares the method through which Hilt injects fields into a GameContainerFragment.
 */
package com.oblatro.lines.gamecontainer;

public interface GameContainerFragment_GeneratedInjector {
  void injectGameContainerFragment(GameContainerFragment gameContainerFragment);
}
