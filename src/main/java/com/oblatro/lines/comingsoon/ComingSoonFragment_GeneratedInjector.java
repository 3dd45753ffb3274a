/*
 * Declares the method a component uses to inject a ComingSoonFragment.
 */
package com.oblatro.lines.comingsoon;

public interface ComingSoonFragment_GeneratedInjector {
  void injectComingSoonFragment(ComingSoonFragment comingSoonFragment);
}
