/*
 * Declares the one method by which a QuestionnaireFragment has its members injected.
 */
package com.oblatro.lines.onboarding.questionnaire;

public interface QuestionnaireFragment_GeneratedInjector {
  void injectQuestionnaireFragment(QuestionnaireFragment questionnaireFragment);
}
