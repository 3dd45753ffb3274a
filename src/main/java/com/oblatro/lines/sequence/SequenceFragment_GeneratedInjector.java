/*
 * Declares the hook through which Hilt injects dependencies into SequenceFragment.
 */
package com.oblatro.lines.sequence;

public interface SequenceFragment_GeneratedInjector {
  void injectSequenceFragment(SequenceFragment sequenceFragment);
}
