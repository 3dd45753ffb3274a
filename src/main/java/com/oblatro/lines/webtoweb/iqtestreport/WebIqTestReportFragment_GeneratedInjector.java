/*
 * Declares the one method that injects dependencies into a WebIqTestReportFragment.
 */
package com.oblatro.lines.webtoweb.iqtestreport;

public interface WebIqTestReportFragment_GeneratedInjector {
  void injectWebIqTestReportFragment(WebIqTestReportFragment webIqTestReportFragment);
}
