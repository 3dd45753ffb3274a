/*
 * Declares the method through which a dependency component injects fields into a given
 * HowToPlayFragment.
 */
package com.oblatro.lines.calculation.tutorial;

public interface HowToPlayFragment_GeneratedInjector {
  void injectHowToPlayFragment(HowToPlayFragment howToPlayFragment);
}
