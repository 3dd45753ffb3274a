/*
 * Builds WebIqTestReportFragmentViewModel instances from a single analytics provider. get() asks
 * the provider for a value on each call and passes it to newInstance, so nothing is cached here.
 */
package com.oblatro.lines.webtoweb.iqtestreport;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebIqTestReportFragmentViewModel_Factory implements Factory<WebIqTestReportFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public WebIqTestReportFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WebIqTestReportFragmentViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static WebIqTestReportFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Adapts a javax.inject.Provider into the provider type the constructor expects.
    return new WebIqTestReportFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider));
  }

  public static WebIqTestReportFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new WebIqTestReportFragmentViewModel_Factory(analyticsProvider);
  }

  public static WebIqTestReportFragmentViewModel newInstance(Analytics analytics) {
    return new WebIqTestReportFragmentViewModel(analytics);
  }
}
