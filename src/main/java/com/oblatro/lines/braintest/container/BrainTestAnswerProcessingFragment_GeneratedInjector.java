/*
 * Declares the hook through which Hilt injects the answer processing fragment's dependencies.
 */
package com.oblatro.lines.braintest.container;

public interface BrainTestAnswerProcessingFragment_GeneratedInjector {
  void injectBrainTestAnswerProcessingFragment(
      BrainTestAnswerProcessingFragment brainTestAnswerProcessingFragment);
}
