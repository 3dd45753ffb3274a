/*
 * Declares how an AdhdTestReportFragment receives its injected dependencies.
 */
package com.oblatro.lines.braintest.adhd;

public interface AdhdTestReportFragment_GeneratedInjector {
  void injectAdhdTestReportFragment(AdhdTestReportFragment adhdTestReportFragment);
}
