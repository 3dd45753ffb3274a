/*
 * Builds WebLoginFormFragmentViewModel instances for Dagger by pulling an Analytics and a
 * WebToWebCoordinator from two stored providers on every get() call and handing them to
 * newInstance. The two static create overloads wrap the providers in a new factory, and the
 * javax.inject overload adapts them to Dagger providers first. newInstance makes the constructor
 * call on its own, so it needs no providers.
 */
package com.oblatro.lines.webtoweb.login;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.webtoweb.WebToWebCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebLoginFormFragmentViewModel_Factory implements Factory<WebLoginFormFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WebToWebCoordinator> webToWebCoordinatorProvider;

  public WebLoginFormFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.webToWebCoordinatorProvider = webToWebCoordinatorProvider;
  }

  /**
   * Both providers are asked again on each call, so whether the dependencies are shared or fresh
   * depends on how the providers are scoped, not on this factory.
   */
  @Override
  public WebLoginFormFragmentViewModel get() {
    return newInstance(analyticsProvider.get(), webToWebCoordinatorProvider.get());
  }

  /**
   * Providers.asDaggerProvider adapts each javax.inject provider, so the constructor only ever
   * receives dagger.internal.Provider values.
   */
  public static WebLoginFormFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    return new WebLoginFormFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(webToWebCoordinatorProvider));
  }

  public static WebLoginFormFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<WebToWebCoordinator> webToWebCoordinatorProvider) {
    return new WebLoginFormFragmentViewModel_Factory(analyticsProvider, webToWebCoordinatorProvider);
  }

  public static WebLoginFormFragmentViewModel newInstance(Analytics analytics,
      WebToWebCoordinator webToWebCoordinator) {
    return new WebLoginFormFragmentViewModel(analytics, webToWebCoordinator);
  }
}
