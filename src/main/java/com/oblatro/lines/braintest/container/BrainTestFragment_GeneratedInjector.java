/*
 * Declares the hook Hilt uses to inject the brain test fragment.
 */
package com.oblatro.lines.braintest.container;

public interface BrainTestFragment_GeneratedInjector {
  void injectBrainTestFragment(BrainTestFragment brainTestFragment);
}
