/*
 * Declares the hook through which a Hilt component injects fields into GameFragment.
 */
package com.oblatro.lines.savedude.puzzle;

public interface GameFragment_GeneratedInjector {
  void injectGameFragment(GameFragment fragment);
}
