/*
 * Declares the single method a component uses to inject an ImprovementAreasQuestionFragment
 * instance.
 */
package com.oblatro.lines.onboarding.questionnaire;

public interface ImprovementAreasQuestionFragment_GeneratedInjector {
  void injectImprovementAreasQuestionFragment(
      ImprovementAreasQuestionFragment improvementAreasQuestionFragment);
}
