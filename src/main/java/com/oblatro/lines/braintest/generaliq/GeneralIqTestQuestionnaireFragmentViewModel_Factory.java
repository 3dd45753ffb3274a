/*
 * Creates GeneralIqTestQuestionnaireFragmentViewModel from four dependencies: analytics, the
 * General IQ questionnaire description provider, a BrainTestDescriptionProvider and a
 * BrainTestDao. Each dependency arrives as a provider stored in a final field. get resolves all
 * four at call time and passes them to newInstance. The create overloads accept either
 * javax.inject or Dagger providers and wrap the former, so all the stored fields share one type.
 */
package com.oblatro.lines.braintest.generaliq;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.braintest.base.BrainTestDao;
import com.oblatro.lines.braintest.base.BrainTestDescriptionProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeneralIqTestQuestionnaireFragmentViewModel_Factory implements Factory<GeneralIqTestQuestionnaireFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Two description providers are held. This one is typed to the General IQ questionnaire class,
   * while the next one is typed to the base BrainTestDescriptionProvider, and the two are passed
   * in separate constructor positions.
   */
  private final Provider<GeneralIqTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider;

  private final Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public GeneralIqTestQuestionnaireFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<GeneralIqTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.questionnaireDescriptionProvider = questionnaireDescriptionProvider;
    this.brainTestDescriptionProvider = brainTestDescriptionProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
  }

  @Override
  public GeneralIqTestQuestionnaireFragmentViewModel get() {
    // Resolves the providers left to right in the view model constructor's parameter order, and
    // every get builds a new view model. Any change to that constructor's order must be matched
    // here and in newInstance.
    return newInstance(analyticsProvider.get(), questionnaireDescriptionProvider.get(), brainTestDescriptionProvider.get(), brainTestDaoProvider.get());
  }

  public static GeneralIqTestQuestionnaireFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<GeneralIqTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      javax.inject.Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider) {
    // Wraps each javax.inject provider, so both create paths end at the same constructor.
    return new GeneralIqTestQuestionnaireFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(questionnaireDescriptionProvider), Providers.asDaggerProvider(brainTestDescriptionProvider), Providers.asDaggerProvider(brainTestDaoProvider));
  }

  public static GeneralIqTestQuestionnaireFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<GeneralIqTestQuestionnaireDescriptionProvider> questionnaireDescriptionProvider,
      Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    return new GeneralIqTestQuestionnaireFragmentViewModel_Factory(analyticsProvider, questionnaireDescriptionProvider, brainTestDescriptionProvider, brainTestDaoProvider);
  }

  /**
   * Builds directly from already resolved values; get delegates here after resolving each
   * provider.
   */
  public static GeneralIqTestQuestionnaireFragmentViewModel newInstance(Analytics analytics,
      GeneralIqTestQuestionnaireDescriptionProvider questionnaireDescriptionProvider,
      BrainTestDescriptionProvider brainTestDescriptionProvider, BrainTestDao brainTestDao) {
    return new GeneralIqTestQuestionnaireFragmentViewModel(analytics, questionnaireDescriptionProvider, brainTestDescriptionProvider, brainTestDao);
  }
}
