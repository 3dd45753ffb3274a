/*
 * Declares the method through which an AdhdTestQuestionnaireFragment receives its dependencies.
 */
package com.oblatro.lines.braintest.adhd;

public interface AdhdTestQuestionnaireFragment_GeneratedInjector {
  void injectAdhdTestQuestionnaireFragment(
      AdhdTestQuestionnaireFragment adhdTestQuestionnaireFragment);
}
