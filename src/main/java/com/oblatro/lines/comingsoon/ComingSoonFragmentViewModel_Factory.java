/*
 * Builds ComingSoonFragmentViewModel instances for Dagger, each given the Analytics taken from the
 * stored provider at the moment get() is called. The two create() overloads differ only in
 * provider type: a javax.inject provider is first wrapped as a Dagger provider.
 */
package com.oblatro.lines.comingsoon;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComingSoonFragmentViewModel_Factory implements Factory<ComingSoonFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public ComingSoonFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ComingSoonFragmentViewModel get() {
    // Asks the provider on every call, so whether view models share one Analytics depends on that
    // provider's scope.
    return newInstance(analyticsProvider.get());
  }

  public static ComingSoonFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new ComingSoonFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider));
  }

  public static ComingSoonFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new ComingSoonFragmentViewModel_Factory(analyticsProvider);
  }

  public static ComingSoonFragmentViewModel newInstance(Analytics analytics) {
    return new ComingSoonFragmentViewModel(analytics);
  }
}
