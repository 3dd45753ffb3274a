/*
 * Builds WebToWebCoordinator objects from four dependency providers. It holds one provider each
 * for analytics, the local database, feature access and network connectivity. On each get() it
 * asks every provider for a value and passes the four values, in constructor order, to
 * newInstance. No instance is cached here, so whether callers share one coordinator or get a new
 * one depends on the providers supplied. The two create overloads differ only in the provider type
 * they accept.
 */
package com.oblatro.lines.webtoweb;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.analytics.NetworkConnectivityMonitor;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebToWebCoordinator_Factory implements Factory<WebToWebCoordinator> {
  /**
   * Each provider field is final and set once in the constructor; the factory only reads them.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

  /**
   * Stores the providers as given, without checks, so a null provider only fails later when get()
   * is called.
   */
  public WebToWebCoordinator_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
  }

  @Override
  public WebToWebCoordinator get() {
    // The four providers are asked in argument order on every call, so a provider that creates new
    // objects yields a new dependency each time.
    return newInstance(analyticsProvider.get(), localDatabaseProvider.get(), featureAccessCoordinatorProvider.get(), networkConnectivityMonitorProvider.get());
  }

  public static WebToWebCoordinator_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<LocalDatabase> localDatabaseProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so callers holding that
    // older provider type can still build this factory.
    return new WebToWebCoordinator_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(localDatabaseProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(networkConnectivityMonitorProvider));
  }

  public static WebToWebCoordinator_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider) {
    return new WebToWebCoordinator_Factory(analyticsProvider, localDatabaseProvider, featureAccessCoordinatorProvider, networkConnectivityMonitorProvider);
  }

  /**
   * Calls the constructor directly, so code with the dependencies already in hand can build a
   * coordinator without any providers.
   */
  public static WebToWebCoordinator newInstance(Analytics analytics, LocalDatabase localDatabase,
      FeatureAccessCoordinator featureAccessCoordinator,
      NetworkConnectivityMonitor networkConnectivityMonitor) {
    return new WebToWebCoordinator(analytics, localDatabase, featureAccessCoordinator, networkConnectivityMonitor);
  }
}
