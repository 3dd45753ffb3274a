/*
 * Declares the hook through which a ClassicLinesFragment receives its injected dependencies.
 */
package com.oblatro.lines.classic;

public interface ClassicLinesFragment_GeneratedInjector {
  void injectClassicLinesFragment(ClassicLinesFragment classicLinesFragment);
}
