/*
 * Creates Big5TestQuestionnaireFragmentViewModel instances from analytics, the questionnaire
 * description provider and the brain test DAO. The factory stores one provider per dependency.
 * Each call to get resolves all three, in constructor order, and passes them to newInstance, so no
 * view model is cached here. The two create overloads differ only in whether the incoming
 * providers already have Dagger's type or must first be wrapped.
 */
package com.oblatro.lines.braintest.big5;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.braintest.base.BrainTestDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Big5TestQuestionnaireFragmentViewModel_Factory implements Factory<Big5TestQuestionnaireFragmentViewModel> {
  /**
   * These provider fields are read only in get, so a dependency is resolved when a view model is
   * requested, not when the factory is built.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Big5TestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  public Big5TestQuestionnaireFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Big5TestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.questionnaireDescriptionProvider = questionnaireDescriptionProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
  }

  @Override
  public Big5TestQuestionnaireFragmentViewModel get() {
    // Resolution happens on every call, so two calls to get produce two separate view model
    // objects.
    return newInstance(analyticsProvider.get(), questionnaireDescriptionProvider.get(), brainTestDaoProvider.get());
  }

  public static Big5TestQuestionnaireFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<Big5TestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider) {
    // Each javax provider is wrapped separately. The argument order must match the constructor's
    // order: analytics, description provider, DAO.
    return new Big5TestQuestionnaireFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(questionnaireDescriptionProvider), Providers.asDaggerProvider(brainTestDaoProvider));
  }

  public static Big5TestQuestionnaireFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<Big5TestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    return new Big5TestQuestionnaireFragmentViewModel_Factory(analyticsProvider, questionnaireDescriptionProvider, brainTestDaoProvider);
  }

  public static Big5TestQuestionnaireFragmentViewModel newInstance(Analytics analytics,
      Big5TestQuestionnaireDescriptionProvider questionnaireDescriptionProvider,
      BrainTestDao brainTestDao) {
    // Static, so callers with ready values can build the view model directly, without providers.
    return new Big5TestQuestionnaireFragmentViewModel(analytics, questionnaireDescriptionProvider, brainTestDao);
  }
}
