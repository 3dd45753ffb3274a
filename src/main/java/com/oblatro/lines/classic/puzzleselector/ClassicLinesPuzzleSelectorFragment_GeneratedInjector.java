/*
 * Declares the hook through which a ClassicLinesPuzzleSelectorFragment receives its injected
 * dependencies.
 */
package com.oblatro.lines.classic.puzzleselector;

public interface ClassicLinesPuzzleSelectorFragment_GeneratedInjector {
  void injectClassicLinesPuzzleSelectorFragment(
      ClassicLinesPuzzleSelectorFragment classicLinesPuzzleSelectorFragment);
}
