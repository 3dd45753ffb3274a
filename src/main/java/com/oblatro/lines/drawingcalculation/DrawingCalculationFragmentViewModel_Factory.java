/*
 * Builds DrawingCalculationFragmentViewModel instances from three providers: the
 * drawing-calculation coordinator, the interstitial request coordinator and the ad analytics
 * coordinator. create() and the constructor only store these providers, while get() resolves all
 * three at call time and passes them to newInstance(), which runs the view model constructor. Each
 * get() yields a new view model. Its coordinator is whatever the coordinator provider returns,
 * which for an unscoped binding is itself a newly built coordinator.
 */
package com.oblatro.lines.drawingcalculation;

import com.oblatro.lines.AdAnalyticsCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawingCalculationFragmentViewModel_Factory implements Factory<DrawingCalculationFragmentViewModel> {
  private final Provider<DrawingCalculationCoordinator> drawingCalculationCoordinatorProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  public DrawingCalculationFragmentViewModel_Factory(
      Provider<DrawingCalculationCoordinator> drawingCalculationCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    this.drawingCalculationCoordinatorProvider = drawingCalculationCoordinatorProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
  }

  @Override
  public DrawingCalculationFragmentViewModel get() {
    // Resolves the three providers in constructor-parameter order. An exception from any of them
    // stops the view model from being created.
    return newInstance(drawingCalculationCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), adAnalyticsCoordinatorProvider.get());
  }

  public static DrawingCalculationFragmentViewModel_Factory create(
      Provider<DrawingCalculationCoordinator> drawingCalculationCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    return new DrawingCalculationFragmentViewModel_Factory(drawingCalculationCoordinatorProvider, interstitialRequestCoordinatorProvider, adAnalyticsCoordinatorProvider);
  }

  /**
   * Lets a caller that already holds the three collaborators build the view model directly,
   * bypassing the providers.
   */
  public static DrawingCalculationFragmentViewModel newInstance(
      DrawingCalculationCoordinator drawingCalculationCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      AdAnalyticsCoordinator adAnalyticsCoordinator) {
    return new DrawingCalculationFragmentViewModel(drawingCalculationCoordinator, interstitialRequestCoordinator, adAnalyticsCoordinator);
  }
}
