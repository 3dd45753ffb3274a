/*
 * Declares the entry point through which Hilt injects dependencies into a TutorialFragment.
 */
package com.oblatro.lines.lines3.tutorial;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
