/*
 * Builds QuestionnaireFragmentViewModel instances for Dagger; the view model takes no
 * dependencies, so one shared factory serves every request.
 */
package com.oblatro.lines.onboarding.questionnaire;

import dagger.internal.Factory;

public final class QuestionnaireFragmentViewModel_Factory implements Factory<QuestionnaireFragmentViewModel> {
  @Override
  public QuestionnaireFragmentViewModel get() {
    // Each call constructs a new view model, and nothing is cached here.
    return newInstance();
  }

  public static QuestionnaireFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionnaireFragmentViewModel newInstance() {
    return new QuestionnaireFragmentViewModel();
  }

  private static final class InstanceHolder {
    static final QuestionnaireFragmentViewModel_Factory INSTANCE = new QuestionnaireFragmentViewModel_Factory();
  }
}
