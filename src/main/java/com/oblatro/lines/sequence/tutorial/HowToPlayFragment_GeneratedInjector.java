/*
 * Single hook through which a HowToPlayFragment receives its injected members.
 */
package com.oblatro.lines.sequence.tutorial;

public interface HowToPlayFragment_GeneratedInjector {
  void injectHowToPlayFragment(HowToPlayFragment howToPlayFragment);
}
