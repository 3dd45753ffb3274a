/*
 * Declares the one method a component calls to inject an IntroFragment instance.
 */
package com.oblatro.lines.onboarding.questionnaire;

public interface IntroFragment_GeneratedInjector {
  void injectIntroFragment(IntroFragment introFragment);
}
