/*
 * Declares the method through which Hilt injects dependencies into a GeneralIqTestReportFragment.
 */
package com.oblatro.lines.braintest.generaliq;

public interface GeneralIqTestReportFragment_GeneratedInjector {
  void injectGeneralIqTestReportFragment(GeneralIqTestReportFragment generalIqTestReportFragment);
}
