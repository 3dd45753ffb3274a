/*
 * Declares the method through which Hilt injects dependencies into a
 * GeneralIqTestQuestionnaireFragment.
 */
package com.oblatro.lines.braintest.generaliq;

public interface GeneralIqTestQuestionnaireFragment_GeneratedInjector {
  void injectGeneralIqTestQuestionnaireFragment(
      GeneralIqTestQuestionnaireFragment generalIqTestQuestionnaireFragment);
}
