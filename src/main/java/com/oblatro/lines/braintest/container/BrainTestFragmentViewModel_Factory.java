/*
 * Builds BrainTestFragmentViewModel objects for Dagger from five stored providers: Analytics,
 * FeatureAccessCoordinator, BrainTestRemoteConfigProvider, BrainTestReportGeneratorProvider and
 * BrainTestDao. Construction only records the providers. Each get() call resolves all five and
 * passes them to newInstance, which runs the view model constructor. The two create overloads
 * accept javax.inject or Dagger providers and end in the same constructor.
 */
package com.oblatro.lines.braintest.container;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.braintest.base.BrainTestDao;
import com.oblatro.lines.braintest.base.BrainTestRemoteConfigProvider;
import com.oblatro.lines.braintest.base.BrainTestReportGeneratorProvider;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrainTestFragmentViewModel_Factory implements Factory<BrainTestFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * Holds a Provider of BrainTestRemoteConfigProvider; the name omits a second "Provider" suffix.
   */
  private final Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider;

  private final Provider<BrainTestReportGeneratorProvider> brainTestReportGeneratorProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  /**
   * Stores references only, so no dependency is created until get() runs.
   */
  public BrainTestFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      Provider<BrainTestReportGeneratorProvider> brainTestReportGeneratorProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.brainTestRemoteConfigProvider = brainTestRemoteConfigProvider;
    this.brainTestReportGeneratorProvider = brainTestReportGeneratorProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
  }

  /**
   * Each call builds a new view model and resolves every provider in argument order, so an
   * exception from any one provider stops the build before the constructor runs.
   */
  @Override
  public BrainTestFragmentViewModel get() {
    return newInstance(analyticsProvider.get(), featureAccessCoordinatorProvider.get(), brainTestRemoteConfigProvider.get(), brainTestReportGeneratorProvider.get(), brainTestDaoProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, keeping both overloads'
   * results identical in behavior.
   */
  public static BrainTestFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      javax.inject.Provider<BrainTestReportGeneratorProvider> brainTestReportGeneratorProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider) {
    return new BrainTestFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(brainTestRemoteConfigProvider), Providers.asDaggerProvider(brainTestReportGeneratorProvider), Providers.asDaggerProvider(brainTestDaoProvider));
  }

  public static BrainTestFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      Provider<BrainTestReportGeneratorProvider> brainTestReportGeneratorProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    return new BrainTestFragmentViewModel_Factory(analyticsProvider, featureAccessCoordinatorProvider, brainTestRemoteConfigProvider, brainTestReportGeneratorProvider, brainTestDaoProvider);
  }

  /**
   * Calls the constructor directly in the same parameter order; useful for building an instance
   * without providers.
   */
  public static BrainTestFragmentViewModel newInstance(Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator,
      BrainTestRemoteConfigProvider brainTestRemoteConfigProvider,
      BrainTestReportGeneratorProvider brainTestReportGeneratorProvider,
      BrainTestDao brainTestDao) {
    return new BrainTestFragmentViewModel(analytics, featureAccessCoordinator, brainTestRemoteConfigProvider, brainTestReportGeneratorProvider, brainTestDao);
  }
}
