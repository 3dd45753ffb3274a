/*
 * Builds CalculationFragmentViewModel instances from three providers: the calculation coordinator,
 * the interstitial request coordinator and the ad analytics coordinator. get() resolves each
 * provider and hands the results to newInstance, which calls the view model's constructor. Each
 * get() therefore creates a new view model.
 */
package com.oblatro.lines.calculation;

import com.oblatro.lines.AdAnalyticsCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationFragmentViewModel_Factory implements Factory<CalculationFragmentViewModel> {
  private final Provider<CalculationCoordinator> calculationCoordinatorProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  public CalculationFragmentViewModel_Factory(
      Provider<CalculationCoordinator> calculationCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    this.calculationCoordinatorProvider = calculationCoordinatorProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
  }

  @Override
  public CalculationFragmentViewModel get() {
    // The providers are resolved in the order of the arguments, left to right. The coordinator
    // provider may in turn trigger CalculationCoordinator_Factory.get(), depending on how the
    // graph is wired.
    return newInstance(calculationCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), adAnalyticsCoordinatorProvider.get());
  }

  public static CalculationFragmentViewModel_Factory create(
      Provider<CalculationCoordinator> calculationCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    return new CalculationFragmentViewModel_Factory(calculationCoordinatorProvider, interstitialRequestCoordinatorProvider, adAnalyticsCoordinatorProvider);
  }

  /**
   * Direct constructor call with resolved instances, and no lookup through providers.
   */
  public static CalculationFragmentViewModel newInstance(
      CalculationCoordinator calculationCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      AdAnalyticsCoordinator adAnalyticsCoordinator) {
    return new CalculationFragmentViewModel(calculationCoordinator, interstitialRequestCoordinator, adAnalyticsCoordinator);
  }
}
