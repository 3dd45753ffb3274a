/*
 * Creates RateAppDialogFragmentViewModel instances from two stored providers, one for Analytics
 * and one for RateAppRequestCoordinator. Each get asks both providers in that order and passes the
 * results to the constructor through newInstance, so a new view model is built every time. The
 * create overloads accept either javax.inject or Dagger providers, and the former are wrapped with
 * Providers.asDaggerProvider so the fields always hold Dagger providers.
 */
package com.oblatro.lines.rateapp;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RateAppDialogFragmentViewModel_Factory implements Factory<RateAppDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  public RateAppDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
  }

  @Override
  public RateAppDialogFragmentViewModel get() {
    return newInstance(analyticsProvider.get(), rateAppRequestCoordinatorProvider.get());
  }

  public static RateAppDialogFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider) {
    return new RateAppDialogFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(rateAppRequestCoordinatorProvider));
  }

  public static RateAppDialogFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider) {
    return new RateAppDialogFragmentViewModel_Factory(analyticsProvider, rateAppRequestCoordinatorProvider);
  }

  /**
   * The argument order matches the constructor. Being static, this lets callers that already hold
   * both values build a view model without a factory.
   */
  public static RateAppDialogFragmentViewModel newInstance(Analytics analytics,
      RateAppRequestCoordinator rateAppRequestCoordinator) {
    return new RateAppDialogFragmentViewModel(analytics, rateAppRequestCoordinator);
  }
}
