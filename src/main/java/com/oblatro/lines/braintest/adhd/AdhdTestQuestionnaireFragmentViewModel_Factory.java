/*
 * Builds AdhdTestQuestionnaireFragmentViewModel objects from three dependencies: Analytics, an
 * AdhdTestQuestionnaireDescriptionProvider and a BrainTestDao. Each arrives as a provider stored
 * at construction and queried again on every get(). newInstance forwards the resolved values to
 * the view model constructor in the same order.
 */
package com.oblatro.lines.braintest.adhd;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.braintest.base.BrainTestDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdhdTestQuestionnaireFragmentViewModel_Factory implements Factory<AdhdTestQuestionnaireFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Despite its name, this field is a Provider of the description provider. get() unwraps that one
   * level, so the view model receives the AdhdTestQuestionnaireDescriptionProvider itself.
   */
  private final Provider<AdhdTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  public AdhdTestQuestionnaireFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AdhdTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.questionnaireDescriptionProvider = questionnaireDescriptionProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
  }

  @Override
  public AdhdTestQuestionnaireFragmentViewModel get() {
    // Resolves Analytics, the description provider and BrainTestDao in that order on every call,
    // and caches no view model.
    return newInstance(analyticsProvider.get(), questionnaireDescriptionProvider.get(), brainTestDaoProvider.get());
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider so both provider types reach
   * the same constructor.
   */
  public static AdhdTestQuestionnaireFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<AdhdTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider) {
    return new AdhdTestQuestionnaireFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(questionnaireDescriptionProvider), Providers.asDaggerProvider(brainTestDaoProvider));
  }

  public static AdhdTestQuestionnaireFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<AdhdTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    return new AdhdTestQuestionnaireFragmentViewModel_Factory(analyticsProvider, questionnaireDescriptionProvider, brainTestDaoProvider);
  }

  public static AdhdTestQuestionnaireFragmentViewModel newInstance(Analytics analytics,
      AdhdTestQuestionnaireDescriptionProvider questionnaireDescriptionProvider,
      BrainTestDao brainTestDao) {
    return new AdhdTestQuestionnaireFragmentViewModel(analytics, questionnaireDescriptionProvider, brainTestDao);
  }
}
