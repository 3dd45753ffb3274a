/*
 * Declares the entry point through which Hilt injects dependencies into a HowToPlayFragment.
 */
package com.oblatro.lines.lines3.tutorial;

public interface HowToPlayFragment_GeneratedInjector {
  void injectHowToPlayFragment(HowToPlayFragment howToPlayFragment);
}
