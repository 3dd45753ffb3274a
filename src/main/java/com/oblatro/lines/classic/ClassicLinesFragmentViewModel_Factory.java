/*
 * Builds ClassicLinesFragmentViewModel objects from three providers: the classic lines
 * coordinator, the interstitial request coordinator and the ad analytics coordinator. Each get()
 * resolves all three and passes them to newInstance, which calls the view model constructor. Every
 * call therefore yields a new view model. The coordinator it receives is whatever its provider
 * returns, which may be a fresh ClassicLinesCoordinator built by the factory above.
 */
package com.oblatro.lines.classic;

import com.oblatro.lines.AdAnalyticsCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassicLinesFragmentViewModel_Factory implements Factory<ClassicLinesFragmentViewModel> {
  private final Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  /**
   * Only stores the three providers. Resolution waits until get().
   */
  public ClassicLinesFragmentViewModel_Factory(
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    this.classicLinesCoordinatorProvider = classicLinesCoordinatorProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
  }

  @Override
  public ClassicLinesFragmentViewModel get() {
    // Argument order must match the view model constructor: coordinator, interstitial, then ad
    // analytics.
    return newInstance(classicLinesCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), adAnalyticsCoordinatorProvider.get());
  }

  public static ClassicLinesFragmentViewModel_Factory create(
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    return new ClassicLinesFragmentViewModel_Factory(classicLinesCoordinatorProvider, interstitialRequestCoordinatorProvider, adAnalyticsCoordinatorProvider);
  }

  public static ClassicLinesFragmentViewModel newInstance(
      ClassicLinesCoordinator classicLinesCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      AdAnalyticsCoordinator adAnalyticsCoordinator) {
    return new ClassicLinesFragmentViewModel(classicLinesCoordinator, interstitialRequestCoordinator, adAnalyticsCoordinator);
  }
}
