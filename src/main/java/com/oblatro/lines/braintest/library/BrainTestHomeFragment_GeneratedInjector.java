/*
 * Hook through which the component injects fields into a BrainTestHomeFragment.
 */
package com.oblatro.lines.braintest.library;

public interface BrainTestHomeFragment_GeneratedInjector {
  void injectBrainTestHomeFragment(BrainTestHomeFragment brainTestHomeFragment);
}
