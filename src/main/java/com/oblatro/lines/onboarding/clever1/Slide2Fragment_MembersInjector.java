/*
 * Sets an Analytics instance on Slide2Fragment. injectMembers fetches a value from the provider on
 * each call and routes it through the static injectSetAnalytics, which calls the fragment's
 * setAnalytics setter.
 */
package com.oblatro.lines.onboarding.clever1;

import com.oblatro.lines.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Slide2Fragment_MembersInjector implements MembersInjector<Slide2Fragment> {
  private final Provider<Analytics> analyticsProvider;

  public Slide2Fragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<Slide2Fragment> create(Provider<Analytics> analyticsProvider) {
    return new Slide2Fragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(Slide2Fragment instance) {
    injectSetAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static so a caller holding a known Analytics can inject it without building this injector or a
   * provider.
   */
  public static void injectSetAnalytics(Slide2Fragment instance, Analytics setAnalytics) {
    instance.setAnalytics(setAnalytics);
  }
}
