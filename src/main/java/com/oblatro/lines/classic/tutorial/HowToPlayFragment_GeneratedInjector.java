/*
 * Declares the injection method that fills in a HowToPlayFragment's dependencies.
 */
package com.oblatro.lines.classic.tutorial;

public interface HowToPlayFragment_GeneratedInjector {
  void injectHowToPlayFragment(HowToPlayFragment howToPlayFragment);
}
