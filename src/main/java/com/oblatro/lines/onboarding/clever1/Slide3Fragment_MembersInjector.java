/*
 * Sets an Analytics instance on Slide3Fragment. injectMembers fetches a value from the provider on
 * each call and routes it through the static injectSetAnalytics, which calls the fragment's
 * setAnalytics setter.
 */
package com.oblatro.lines.onboarding.clever1;

import com.oblatro.lines.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Slide3Fragment_MembersInjector implements MembersInjector<Slide3Fragment> {
  private final Provider<Analytics> analyticsProvider;

  public Slide3Fragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<Slide3Fragment> create(Provider<Analytics> analyticsProvider) {
    return new Slide3Fragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(Slide3Fragment instance) {
    injectSetAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static so a caller holding a known Analytics can inject it without building this injector or a
   * provider.
   */
  public static void injectSetAnalytics(Slide3Fragment instance, Analytics setAnalytics) {
    instance.setAnalytics(setAnalytics);
  }
}
