/*
 * Declares the method that injects a HowToPlayFragment's dependencies.
 */
package com.oblatro.lines.equivalent.tutorial;

public interface HowToPlayFragment_GeneratedInjector {
  void injectHowToPlayFragment(HowToPlayFragment howToPlayFragment);
}
