/*
 * Declares the single method that injects members into a QuestionnaireOnboardingFragment.
 */
package com.oblatro.lines.onboarding.questionnaire;

public interface QuestionnaireOnboardingFragment_GeneratedInjector {
  void injectQuestionnaireOnboardingFragment(
      QuestionnaireOnboardingFragment questionnaireOnboardingFragment);
}
