/*
 * Declares the one method through which the component injects a ComingSoonFragment.
 */
package com.oblatro.lines.home;

public interface ComingSoonFragment_GeneratedInjector {
  void injectComingSoonFragment(ComingSoonFragment comingSoonFragment);
}
