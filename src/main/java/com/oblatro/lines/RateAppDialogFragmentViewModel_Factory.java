/*
 * Builds RateAppDialogFragmentViewModel instances for Dagger from two providers, one for Analytics
 * and one for RateAppRequestCoordinator. get() asks both providers on every call and passes the
 * results in that order to newInstance, so each call yields a new view model.
 */
package com.oblatro.lines;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.rateapp.RateAppRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppDialogFragmentViewModel_Factory implements Factory<RateAppDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  public RateAppDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
  }

  /**
   * Whether two view models share an Analytics or coordinator instance depends on how each
   * provider is scoped, not on this factory.
   */
  @Override
  public RateAppDialogFragmentViewModel get() {
    return newInstance(analyticsProvider.get(), rateAppRequestCoordinatorProvider.get());
  }

  public static RateAppDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider) {
    return new RateAppDialogFragmentViewModel_Factory(analyticsProvider, rateAppRequestCoordinatorProvider);
  }

  /**
   * Builds straight from ready objects without providers; the argument order must match the view
   * model constructor.
   */
  public static RateAppDialogFragmentViewModel newInstance(Analytics analytics,
      RateAppRequestCoordinator rateAppRequestCoordinator) {
    return new RateAppDialogFragmentViewModel(analytics, rateAppRequestCoordinator);
  }
}
