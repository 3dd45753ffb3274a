/*
 * Declares the method that injects dependencies into a TutorialFragment.
 */
package com.oblatro.lines.classic.tutorial;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
