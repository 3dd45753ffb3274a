/*
 * Supplies Lines2FragmentViewModel objects to the injection graph from four providers: the
 * coordinator, the demo content provider, the interstitial request coordinator and the ad
 * analytics coordinator. The providers are stored at construction and only queried inside get. get
 * passes their values to newInstance, which builds a fresh view model on every call.
 */
package com.oblatro.lines.lines2;

import com.oblatro.lines.AdAnalyticsCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;
import com.oblatro.lines.lines2.demo.Lines2DemoContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines2FragmentViewModel_Factory implements Factory<Lines2FragmentViewModel> {
  /**
   * Because the coordinator comes through a provider, building it and its own dependencies is put
   * off until get runs.
   */
  private final Provider<Lines2Coordinator> lines2CoordinatorProvider;

  private final Provider<Lines2DemoContentProvider> lines2DemoContentProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  public Lines2FragmentViewModel_Factory(Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<Lines2DemoContentProvider> lines2DemoContentProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    this.lines2CoordinatorProvider = lines2CoordinatorProvider;
    this.lines2DemoContentProvider = lines2DemoContentProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
  }

  /**
   * Calls the four providers once each, in field order. An exception from any of them stops
   * construction before the view model exists.
   */
  @Override
  public Lines2FragmentViewModel get() {
    return newInstance(lines2CoordinatorProvider.get(), lines2DemoContentProvider.get(), interstitialRequestCoordinatorProvider.get(), adAnalyticsCoordinatorProvider.get());
  }

  public static Lines2FragmentViewModel_Factory create(
      Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<Lines2DemoContentProvider> lines2DemoContentProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    return new Lines2FragmentViewModel_Factory(lines2CoordinatorProvider, lines2DemoContentProvider, interstitialRequestCoordinatorProvider, adAnalyticsCoordinatorProvider);
  }

  /**
   * Calls the constructor directly with already resolved values, so the parameter order must match
   * the Lines2FragmentViewModel constructor.
   */
  public static Lines2FragmentViewModel newInstance(Lines2Coordinator lines2Coordinator,
      Lines2DemoContentProvider lines2DemoContentProvider,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      AdAnalyticsCoordinator adAnalyticsCoordinator) {
    return new Lines2FragmentViewModel(lines2Coordinator, lines2DemoContentProvider, interstitialRequestCoordinator, adAnalyticsCoordinator);
  }
}
