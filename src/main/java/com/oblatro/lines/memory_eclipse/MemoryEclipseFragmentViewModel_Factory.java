/*
 * Builds MemoryEclipseFragmentViewModel objects from three providers: the coordinator, the
 * interstitial request coordinator and the ad analytics coordinator. get() resolves all three in
 * that order and passes them to newInstance, which calls the view model constructor, so every call
 * yields a new view model.
 */
package com.oblatro.lines.memory_eclipse;

import com.oblatro.lines.AdAnalyticsCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryEclipseFragmentViewModel_Factory implements Factory<MemoryEclipseFragmentViewModel> {
  private final Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  public MemoryEclipseFragmentViewModel_Factory(
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    this.memoryEclipseCoordinatorProvider = memoryEclipseCoordinatorProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
  }

  @Override
  public MemoryEclipseFragmentViewModel get() {
    // The providers are queried left to right, and an exception from one stops the later ones, so
    // no view model is built.
    return newInstance(memoryEclipseCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), adAnalyticsCoordinatorProvider.get());
  }

  /**
   * Does the same as the constructor; the three parameters have distinct types, so a wrong order
   * fails to compile.
   */
  public static MemoryEclipseFragmentViewModel_Factory create(
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    return new MemoryEclipseFragmentViewModel_Factory(memoryEclipseCoordinatorProvider, interstitialRequestCoordinatorProvider, adAnalyticsCoordinatorProvider);
  }

  /**
   * Can be called directly with resolved dependencies, which bypasses the providers; it makes no
   * null check.
   */
  public static MemoryEclipseFragmentViewModel newInstance(
      MemoryEclipseCoordinator memoryEclipseCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      AdAnalyticsCoordinator adAnalyticsCoordinator) {
    return new MemoryEclipseFragmentViewModel(memoryEclipseCoordinator, interstitialRequestCoordinator, adAnalyticsCoordinator);
  }
}
