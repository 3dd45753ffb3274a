/*
 * Declares the one method a component calls to inject a GenderQuestionFragment instance.
 */
package com.oblatro.lines.onboarding.questionnaire;

public interface GenderQuestionFragment_GeneratedInjector {
  void injectGenderQuestionFragment(GenderQuestionFragment genderQuestionFragment);
}
