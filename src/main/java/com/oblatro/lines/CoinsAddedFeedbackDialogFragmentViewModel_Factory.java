/*
 * Builds CoinsAddedFeedbackDialogFragmentViewModel from an AdCoordinator and a CoinsCoordinator,
 * both held as providers. get() resolves both providers again on every call. newInstance() builds
 * directly from values the caller already holds.
 */
package com.oblatro.lines;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.coins.CoinsCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinsAddedFeedbackDialogFragmentViewModel_Factory implements Factory<CoinsAddedFeedbackDialogFragmentViewModel> {
  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  public CoinsAddedFeedbackDialogFragmentViewModel_Factory(
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider) {
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
  }

  @Override
  public CoinsAddedFeedbackDialogFragmentViewModel get() {
    // Java evaluates arguments left to right, so the ad coordinator is fetched before the coins
    // coordinator. Every call yields a new view model.
    return newInstance(adCoordinatorProvider.get(), coinsCoordinatorProvider.get());
  }

  /**
   * A new factory object is made on each call, unlike the dependency-free factories that share one
   * instance.
   */
  public static CoinsAddedFeedbackDialogFragmentViewModel_Factory create(
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider) {
    return new CoinsAddedFeedbackDialogFragmentViewModel_Factory(adCoordinatorProvider, coinsCoordinatorProvider);
  }

  public static CoinsAddedFeedbackDialogFragmentViewModel newInstance(
      AdCoordinator adCoordinator, CoinsCoordinator coinsCoordinator) {
    return new CoinsAddedFeedbackDialogFragmentViewModel(adCoordinator, coinsCoordinator);
  }
}
