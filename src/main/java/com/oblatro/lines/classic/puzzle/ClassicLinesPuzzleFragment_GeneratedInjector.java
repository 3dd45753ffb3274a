/*
 * Declares how ClassicLinesPuzzleFragment receives its injected members.
 */
package com.oblatro.lines.classic.puzzle;

public interface ClassicLinesPuzzleFragment_GeneratedInjector {
  void injectClassicLinesPuzzleFragment(ClassicLinesPuzzleFragment classicLinesPuzzleFragment);
}
