/*
 * Fills the Analytics dependency of an already-created RateAppDialogFragment by calling its
 * setAnalytics method with a value taken from the provider.
 */
package com.oblatro.lines;

import com.oblatro.lines.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppDialogFragment_MembersInjector implements MembersInjector<RateAppDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RateAppDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RateAppDialogFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new RateAppDialogFragment_MembersInjector(analyticsProvider);
  }

  /**
   * Runs on an existing fragment, so analytics stays unset until this call; each call takes a new
   * value from the provider.
   */
  @Override
  public void injectMembers(RateAppDialogFragment instance) {
    injectSetAnalytics(instance, analyticsProvider.get());
  }

  public static void injectSetAnalytics(RateAppDialogFragment instance, Analytics analytics) {
    instance.setAnalytics(analytics);
  }
}
