/*
 * Injects members into an existing RateAppDialogFragment. injectMembers takes one Analytics from
 * the stored provider and passes it to the fragment's setAnalytics. Both create overloads return
 * the same injector type, and the javax.inject overload adapts its provider first.
 */
package com.oblatro.lines.rateapp;

import com.oblatro.lines.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RateAppDialogFragment_MembersInjector implements MembersInjector<RateAppDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RateAppDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RateAppDialogFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new RateAppDialogFragment_MembersInjector(analyticsProvider);
  }

  public static MembersInjector<RateAppDialogFragment> create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new RateAppDialogFragment_MembersInjector(Providers.asDaggerProvider(analyticsProvider));
  }

  @Override
  public void injectMembers(RateAppDialogFragment instance) {
    injectSetAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Being static lets other code set the dependency on an instance directly, without building an
   * injector.
   */
  public static void injectSetAnalytics(RateAppDialogFragment instance, Analytics analytics) {
    instance.setAnalytics(analytics);
  }
}
