/*
 * Declares the single method through which a PrimaryGoalQuestionFragment receives its injected
 * members.
 */
package com.oblatro.lines.onboarding.questionnaire;

public interface PrimaryGoalQuestionFragment_GeneratedInjector {
  void injectPrimaryGoalQuestionFragment(PrimaryGoalQuestionFragment primaryGoalQuestionFragment);
}
