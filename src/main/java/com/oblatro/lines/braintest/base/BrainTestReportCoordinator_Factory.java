/*
 * Builds BrainTestReportCoordinator instances for Dagger from five dependencies: analytics,
 * feature access coordination, a BrainTestRemoteConfigProvider, a BrainTestDao and Gson. get pulls
 * each one from its provider and passes them in a fixed order to newInstance, which calls the
 * constructor. The type parameter T is only carried through to the coordinator's type, since none
 * of the five provider types mention it. One factory shape therefore serves any T.
 */
package com.oblatro.lines.braintest.base;

import com.google.gson.Gson;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrainTestReportCoordinator_Factory<T> implements Factory<BrainTestReportCoordinator<T>> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * This field holds a provider of BrainTestRemoteConfigProvider, so calling get on it yields the
   * BrainTestRemoteConfigProvider, not a remote config value.
   */
  private final Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  private final Provider<Gson> gsonProvider;

  public BrainTestReportCoordinator_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.brainTestRemoteConfigProvider = brainTestRemoteConfigProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BrainTestReportCoordinator<T> get() {
    // A fresh coordinator is built on each call with newly fetched dependencies. The five argument
    // types all differ, so putting them in the wrong order fails to compile instead of passing a
    // value to the wrong parameter.
    return newInstance(analyticsProvider.get(), featureAccessCoordinatorProvider.get(), brainTestRemoteConfigProvider.get(), brainTestDaoProvider.get(), gsonProvider.get());
  }

  /**
   * This overload wraps each of the five javax.inject providers with Providers.asDaggerProvider. T
   * is inferred at the call site; for example, assigning the result to
   * BrainTestReportCoordinator_Factory<String> makes get return
   * BrainTestReportCoordinator<String>.
   */
  public static <T> BrainTestReportCoordinator_Factory<T> create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new BrainTestReportCoordinator_Factory<T>(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(brainTestRemoteConfigProvider), Providers.asDaggerProvider(brainTestDaoProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static <T> BrainTestReportCoordinator_Factory<T> create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      Provider<BrainTestDao> brainTestDaoProvider, Provider<Gson> gsonProvider) {
    return new BrainTestReportCoordinator_Factory<T>(analyticsProvider, featureAccessCoordinatorProvider, brainTestRemoteConfigProvider, brainTestDaoProvider, gsonProvider);
  }

  /**
   * newInstance lets callers that already hold all five dependencies create a coordinator
   * directly, without going through providers.
   */
  public static <T> BrainTestReportCoordinator<T> newInstance(Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator,
      BrainTestRemoteConfigProvider brainTestRemoteConfigProvider, BrainTestDao brainTestDao,
      Gson gson) {
    return new BrainTestReportCoordinator<T>(analytics, featureAccessCoordinator, brainTestRemoteConfigProvider, brainTestDao, gson);
  }
}
