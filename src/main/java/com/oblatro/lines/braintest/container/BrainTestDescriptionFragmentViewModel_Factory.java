/*
 * Builds BrainTestDescriptionFragmentViewModel objects for Dagger from six stored providers:
 * Analytics, FeatureAccessCoordinator, BrainTestDescriptionProvider,
 * BrainTestRemoteConfigProvider, BrainTestDao and Gson. The constructor only records the
 * providers. Each get() call resolves all six and passes them to newInstance, which runs the view
 * model constructor. One create overload wraps javax.inject providers and the other takes Dagger
 * providers directly; both feed the same constructor in the same parameter order.
 */
package com.oblatro.lines.braintest.container;

import com.google.gson.Gson;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.braintest.base.BrainTestDao;
import com.oblatro.lines.braintest.base.BrainTestDescriptionProvider;
import com.oblatro.lines.braintest.base.BrainTestRemoteConfigProvider;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrainTestDescriptionFragmentViewModel_Factory implements Factory<BrainTestDescriptionFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * Unlike the other fields, this name drops the "Provider" suffix because the injected type
   * already ends in it; it is still a Provider of BrainTestDescriptionProvider.
   */
  private final Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider;

  private final Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the six references; nothing is resolved here, so building the factory triggers no
   * dependency creation.
   */
  public BrainTestDescriptionFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider,
      Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.brainTestDescriptionProvider = brainTestDescriptionProvider;
    this.brainTestRemoteConfigProvider = brainTestRemoteConfigProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call builds a new view model and calls get() on all six providers, left to right:
   * analytics, coordinator, description, remote config, DAO, then Gson. Whether those values are
   * shared between calls depends on how each provider is bound, not on this factory.
   */
  @Override
  public BrainTestDescriptionFragmentViewModel get() {
    return newInstance(analyticsProvider.get(), featureAccessCoordinatorProvider.get(), brainTestDescriptionProvider.get(), brainTestRemoteConfigProvider.get(), brainTestDaoProvider.get(), gsonProvider.get());
  }

  /**
   * Each javax.inject provider is adapted with Providers.asDaggerProvider before construction, so
   * callers holding either provider type get the same factory.
   */
  public static BrainTestDescriptionFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider,
      javax.inject.Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new BrainTestDescriptionFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(brainTestDescriptionProvider), Providers.asDaggerProvider(brainTestRemoteConfigProvider), Providers.asDaggerProvider(brainTestDaoProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Passes the providers through unchanged. Swapping two of them would still compile only where
   * the types match, and all six types here differ, so a wrong order fails at compile time.
   */
  public static BrainTestDescriptionFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider,
      Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    return new BrainTestDescriptionFragmentViewModel_Factory(analyticsProvider, featureAccessCoordinatorProvider, brainTestDescriptionProvider, brainTestRemoteConfigProvider, brainTestDaoProvider, gsonProvider);
  }

  /**
   * Calls the constructor directly with the values in the same order, with no caching.
   */
  public static BrainTestDescriptionFragmentViewModel newInstance(Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator,
      BrainTestDescriptionProvider brainTestDescriptionProvider,
      BrainTestRemoteConfigProvider brainTestRemoteConfigProvider, BrainTestDao brainTestDao,
      Gson gson) {
    return new BrainTestDescriptionFragmentViewModel(analytics, featureAccessCoordinator, brainTestDescriptionProvider, brainTestRemoteConfigProvider, brainTestDao, gson);
  }
}
