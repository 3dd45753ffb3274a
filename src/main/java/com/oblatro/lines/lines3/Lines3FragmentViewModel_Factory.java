/*
 * Builds Lines3FragmentViewModel instances for Dagger from four providers: the Lines3 coordinator,
 * the demo content source, the interstitial request coordinator and the ad analytics coordinator.
 * The constructor stores them, get() resolves each and passes the values to newInstance, and
 * newInstance calls the view model constructor. The static create is a shorthand for the
 * constructor.
 */
package com.oblatro.lines.lines3;

import com.oblatro.lines.AdAnalyticsCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;
import com.oblatro.lines.lines3.demo.Lines3DemoContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines3FragmentViewModel_Factory implements Factory<Lines3FragmentViewModel> {
  private final Provider<Lines3Coordinator> lines3CoordinatorProvider;

  /**
   * Despite its name, this field holds a Provider like the others; get() calls it to obtain the
   * demo content source.
   */
  private final Provider<Lines3DemoContentProvider> lines3DemoContentProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  /**
   * Stores the providers as given. No value is resolved and no null is rejected until get() runs.
   */
  public Lines3FragmentViewModel_Factory(Provider<Lines3Coordinator> lines3CoordinatorProvider,
      Provider<Lines3DemoContentProvider> lines3DemoContentProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    this.lines3CoordinatorProvider = lines3CoordinatorProvider;
    this.lines3DemoContentProvider = lines3DemoContentProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
  }

  @Override
  public Lines3FragmentViewModel get() {
    // The four providers are asked once each per call, left to right. A failure in one stops those
    // after it, and each call yields a fresh view model.
    return newInstance(lines3CoordinatorProvider.get(), lines3DemoContentProvider.get(), interstitialRequestCoordinatorProvider.get(), adAnalyticsCoordinatorProvider.get());
  }

  public static Lines3FragmentViewModel_Factory create(
      Provider<Lines3Coordinator> lines3CoordinatorProvider,
      Provider<Lines3DemoContentProvider> lines3DemoContentProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    // Each call returns a new factory wrapping the given providers.
    return new Lines3FragmentViewModel_Factory(lines3CoordinatorProvider, lines3DemoContentProvider, interstitialRequestCoordinatorProvider, adAnalyticsCoordinatorProvider);
  }

  /**
   * For callers holding resolved values. The four parameter types differ, so a misordered call
   * does not compile.
   */
  public static Lines3FragmentViewModel newInstance(Lines3Coordinator lines3Coordinator,
      Lines3DemoContentProvider lines3DemoContentProvider,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      AdAnalyticsCoordinator adAnalyticsCoordinator) {
    return new Lines3FragmentViewModel(lines3Coordinator, lines3DemoContentProvider, interstitialRequestCoordinator, adAnalyticsCoordinator);
  }
}
