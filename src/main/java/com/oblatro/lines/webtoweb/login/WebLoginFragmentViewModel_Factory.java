/*
 * Creates WebLoginFragmentViewModel objects for Dagger by fetching an Analytics from the stored
 * provider on every get() and passing it to newInstance. The create overloads accept either a
 * javax.inject or a Dagger provider and adapt the former with Providers.asDaggerProvider before
 * storing it.
 */
package com.oblatro.lines.webtoweb.login;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebLoginFragmentViewModel_Factory implements Factory<WebLoginFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public WebLoginFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A new view model is built on each call, and only the Analytics may be shared, depending on the
   * provider's scope.
   */
  @Override
  public WebLoginFragmentViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static WebLoginFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new WebLoginFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider));
  }

  public static WebLoginFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new WebLoginFragmentViewModel_Factory(analyticsProvider);
  }

  public static WebLoginFragmentViewModel newInstance(Analytics analytics) {
    return new WebLoginFragmentViewModel(analytics);
  }
}
