/*
 * Supplies ComingSoonFragmentViewModel instances for dependency injection. Each get() call pulls
 * an Analytics from the stored provider and passes it to newInstance, which runs the constructor.
 * newInstance also lets callers build the view model from an Analytics they already hold.
 */
package com.oblatro.lines.home;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComingSoonFragmentViewModel_Factory implements Factory<ComingSoonFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public ComingSoonFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ComingSoonFragmentViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static ComingSoonFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new ComingSoonFragmentViewModel_Factory(analyticsProvider);
  }

  public static ComingSoonFragmentViewModel newInstance(Analytics analytics) {
    return new ComingSoonFragmentViewModel(analytics);
  }
}
