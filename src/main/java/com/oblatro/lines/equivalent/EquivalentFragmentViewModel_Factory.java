/*
 * Builds EquivalentFragmentViewModel objects from three providers: the equivalent coordinator, the
 * interstitial request coordinator and the ad analytics coordinator. get() resolves all three on
 * each call and passes them to newInstance, which runs the view model's constructor. create() and
 * the constructor only store the providers.
 */
package com.oblatro.lines.equivalent;

import com.oblatro.lines.AdAnalyticsCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquivalentFragmentViewModel_Factory implements Factory<EquivalentFragmentViewModel> {
  /**
   * This provider, not the factory, decides whether each view model gets its own coordinator or a
   * shared one.
   */
  private final Provider<EquivalentCoordinator> equivalentCoordinatorProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  public EquivalentFragmentViewModel_Factory(
      Provider<EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    this.equivalentCoordinatorProvider = equivalentCoordinatorProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
  }

  @Override
  public EquivalentFragmentViewModel get() {
    // The providers are called left to right in this order. A failure in one stops the later ones,
    // and no view model is created.
    return newInstance(equivalentCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), adAnalyticsCoordinatorProvider.get());
  }

  public static EquivalentFragmentViewModel_Factory create(
      Provider<EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    return new EquivalentFragmentViewModel_Factory(equivalentCoordinatorProvider, interstitialRequestCoordinatorProvider, adAnalyticsCoordinatorProvider);
  }

  public static EquivalentFragmentViewModel newInstance(
      EquivalentCoordinator equivalentCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      AdAnalyticsCoordinator adAnalyticsCoordinator) {
    return new EquivalentFragmentViewModel(equivalentCoordinator, interstitialRequestCoordinator, adAnalyticsCoordinator);
  }
}
