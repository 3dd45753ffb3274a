/*
 * Declares the one method through which a HowToPlayFragment receives its injected members.
 */
package com.oblatro.lines.lines2.tutorial;

public interface HowToPlayFragment_GeneratedInjector {
  void injectHowToPlayFragment(HowToPlayFragment howToPlayFragment);
}
