/*
 * Declares a members-injection method for HowToPlayFragment that a Dagger component can implement.
 */
package com.oblatro.lines.memory_eclipse.tutorial;

public interface HowToPlayFragment_GeneratedInjector {
  void injectHowToPlayFragment(HowToPlayFragment howToPlayFragment);
}
