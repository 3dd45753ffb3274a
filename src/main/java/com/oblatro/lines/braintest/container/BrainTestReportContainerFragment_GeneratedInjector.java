/*
 * Declares the call through which a component injects a BrainTestReportContainerFragment's
 * dependencies.
 */
package com.oblatro.lines.braintest.container;

public interface BrainTestReportContainerFragment_GeneratedInjector {
  void injectBrainTestReportContainerFragment(
      BrainTestReportContainerFragment brainTestReportContainerFragment);
}
