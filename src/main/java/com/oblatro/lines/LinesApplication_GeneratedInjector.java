package com.oblatro.lines;

/**
 * Declares the single method that injects members into a LinesApplication instance.
 */
public interface LinesApplication_GeneratedInjector {
  void injectLinesApplication(LinesApplication linesApplication);
}
