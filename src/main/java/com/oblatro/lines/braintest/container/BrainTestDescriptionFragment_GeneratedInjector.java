/*
 * Declares the hook Hilt uses to inject the description fragment's dependencies.
 */
package com.oblatro.lines.braintest.container;

public interface BrainTestDescriptionFragment_GeneratedInjector {
  void injectBrainTestDescriptionFragment(BrainTestDescriptionFragment brainTestDescriptionFragment);
}
