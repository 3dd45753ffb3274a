/*
 * Builds SequenceFragmentViewModel instances for Dagger from three providers: the sequence
 * coordinator, the interstitial request coordinator and the ad analytics coordinator. get()
 * resolves them in that order and passes the results through newInstance to the view model's
 * constructor, while create() builds the factory itself. Each get() returns a new view model.
 * Whether it shares its SequenceCoordinator with other view models depends on how that binding is
 * scoped, since SequenceCoordinator_Factory keeps no instance.
 */
package com.oblatro.lines.sequence;

import com.oblatro.lines.AdAnalyticsCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequenceFragmentViewModel_Factory implements Factory<SequenceFragmentViewModel> {
  private final Provider<SequenceCoordinator> sequenceCoordinatorProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  public SequenceFragmentViewModel_Factory(
      Provider<SequenceCoordinator> sequenceCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    this.sequenceCoordinatorProvider = sequenceCoordinatorProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
  }

  @Override
  public SequenceFragmentViewModel get() {
    // If a provider throws, later providers are not asked and no view model is created.
    return newInstance(sequenceCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), adAnalyticsCoordinatorProvider.get());
  }

  public static SequenceFragmentViewModel_Factory create(
      Provider<SequenceCoordinator> sequenceCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    return new SequenceFragmentViewModel_Factory(sequenceCoordinatorProvider, interstitialRequestCoordinatorProvider, adAnalyticsCoordinatorProvider);
  }

  public static SequenceFragmentViewModel newInstance(SequenceCoordinator sequenceCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      AdAnalyticsCoordinator adAnalyticsCoordinator) {
    return new SequenceFragmentViewModel(sequenceCoordinator, interstitialRequestCoordinator, adAnalyticsCoordinator);
  }
}
