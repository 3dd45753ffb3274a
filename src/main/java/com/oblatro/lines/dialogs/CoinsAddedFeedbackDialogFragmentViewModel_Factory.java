/*
 * Builds CoinsAddedFeedbackDialogFragmentViewModel instances for the dependency graph from two
 * providers, one for the ad coordinator and one for the coins coordinator. The graph keeps a
 * factory made by either create overload and calls get whenever it needs a view model. get asks
 * each provider for its value and passes both to newInstance, so each call constructs a new view
 * model around whatever the providers return.
 */
package com.oblatro.lines.dialogs;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.coins.CoinsCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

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
    // The ad coordinator is requested before the coins coordinator, matching the constructor's
    // parameter order.
    return newInstance(adCoordinatorProvider.get(), coinsCoordinatorProvider.get());
  }

  public static CoinsAddedFeedbackDialogFragmentViewModel_Factory create(
      javax.inject.Provider<AdCoordinator> adCoordinatorProvider,
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider) {
    // Each javax.inject provider is wrapped separately, so the factory always stores Dagger
    // providers.
    return new CoinsAddedFeedbackDialogFragmentViewModel_Factory(Providers.asDaggerProvider(adCoordinatorProvider), Providers.asDaggerProvider(coinsCoordinatorProvider));
  }

  public static CoinsAddedFeedbackDialogFragmentViewModel_Factory create(
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider) {
    return new CoinsAddedFeedbackDialogFragmentViewModel_Factory(adCoordinatorProvider, coinsCoordinatorProvider);
  }

  public static CoinsAddedFeedbackDialogFragmentViewModel newInstance(AdCoordinator adCoordinator,
      CoinsCoordinator coinsCoordinator) {
    return new CoinsAddedFeedbackDialogFragmentViewModel(adCoordinator, coinsCoordinator);
  }
}
