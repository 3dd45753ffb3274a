/*
 * Declares the method through which Hilt injects dependencies into a Big5TestReportFragment.
 */
package com.oblatro.lines.braintest.big5;

public interface Big5TestReportFragment_GeneratedInjector {
  void injectBig5TestReportFragment(Big5TestReportFragment fragment);
}
