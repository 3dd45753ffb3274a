/*
 * Builds a NetworkConnectivityMonitor from a Context provider and an Analytics provider. get
 * resolves both on every call, context first, and passes them to newInstance, which constructs a
 * new monitor. create and the constructor only store the providers.
 */
package com.oblatro.lines;

import android.content.Context;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Adds cast to the silenced warnings, as NotificationCoordinator_Factory does and the view model
 * factories do not.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static NetworkConnectivityMonitor_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    return new NetworkConnectivityMonitor_Factory(contextProvider, analyticsProvider);
  }

  public static NetworkConnectivityMonitor newInstance(Context context, Analytics analytics) {
    return new NetworkConnectivityMonitor(context, analytics);
  }
}
