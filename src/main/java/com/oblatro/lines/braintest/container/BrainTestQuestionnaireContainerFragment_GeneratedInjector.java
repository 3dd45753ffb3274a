/*
 * Declares the call through which a component injects a BrainTestQuestionnaireContainerFragment's
 * dependencies.
 */
package com.oblatro.lines.braintest.container;

public interface BrainTestQuestionnaireContainerFragment_GeneratedInjector {
  void injectBrainTestQuestionnaireContainerFragment(
      BrainTestQuestionnaireContainerFragment brainTestQuestionnaireContainerFragment);
}
