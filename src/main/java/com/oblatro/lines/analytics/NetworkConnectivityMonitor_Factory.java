/*
 * Creates NetworkConnectivityMonitor objects from a Context provider and an Analytics provider.
 * Nothing is resolved at construction. Each get() asks both providers for values and forwards them
 * to newInstance, so a monitor is built only on demand.
 */
package com.oblatro.lines.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkConnectivityMonitor_Factory implements Factory<NetworkConnectivityMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  public NetworkConnectivityMonitor_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NetworkConnectivityMonitor get() {
    // Constructs a new monitor on every call, because this factory keeps no cached instance.
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider so both provider kinds feed
   * the same constructor.
   */
  public static NetworkConnectivityMonitor_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new NetworkConnectivityMonitor_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  public static NetworkConnectivityMonitor_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    return new NetworkConnectivityMonitor_Factory(contextProvider, analyticsProvider);
  }

  public static NetworkConnectivityMonitor newInstance(Context context, Analytics analytics) {
    return new NetworkConnectivityMonitor(context, analytics);
  }
}
