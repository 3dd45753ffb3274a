/*
 * Builds BrainTestQuestionnaireContainerFragmentViewModel objects for Dagger from three providers:
 * Analytics, FeatureAccessCoordinator and BrainTestDao. The providers are recorded at
 * construction. Each get() call resolves all three and passes them to newInstance, which runs the
 * view model constructor. The create overloads accept javax.inject or Dagger providers.
 */
package com.oblatro.lines.braintest.container;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.braintest.base.BrainTestDao;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrainTestQuestionnaireContainerFragmentViewModel_Factory implements Factory<BrainTestQuestionnaireContainerFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  /**
   * Only stores the providers; no dependency is resolved yet.
   */
  public BrainTestQuestionnaireContainerFragmentViewModel_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
  }

  /**
   * Builds a new view model per call, resolving analytics, then the coordinator, then the DAO.
   */
  @Override
  public BrainTestQuestionnaireContainerFragmentViewModel get() {
    return newInstance(analyticsProvider.get(), featureAccessCoordinatorProvider.get(), brainTestDaoProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the result matches the
   * other overload.
   */
  public static BrainTestQuestionnaireContainerFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider) {
    return new BrainTestQuestionnaireContainerFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(brainTestDaoProvider));
  }

  public static BrainTestQuestionnaireContainerFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    return new BrainTestQuestionnaireContainerFragmentViewModel_Factory(analyticsProvider, featureAccessCoordinatorProvider, brainTestDaoProvider);
  }

  /**
   * Constructs directly from ready values in the same order.
   */
  public static BrainTestQuestionnaireContainerFragmentViewModel newInstance(Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator, BrainTestDao brainTestDao) {
    return new BrainTestQuestionnaireContainerFragmentViewModel(analytics, featureAccessCoordinator, brainTestDao);
  }
}
