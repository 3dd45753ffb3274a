/*
 * Declares the single method a component uses to inject an AgeQuestionFragment instance.
 */
package com.oblatro.lines.onboarding.questionnaire;

public interface AgeQuestionFragment_GeneratedInjector {
  void injectAgeQuestionFragment(AgeQuestionFragment ageQuestionFragment);
}
