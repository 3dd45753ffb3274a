/*
 * Declares the one method through which a TutorialFragment receives its injected members.
 */
package com.oblatro.lines.lines2.tutorial;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
