/*
 * Declares the method through which Hilt injects dependencies into a
 * Big5TestQuestionnaireFragment.
 */
package com.oblatro.lines.braintest.big5;

public interface Big5TestQuestionnaireFragment_GeneratedInjector {
  void injectBig5TestQuestionnaireFragment(Big5TestQuestionnaireFragment fragment);
}
