/*
 * Builds GameDiscountDialogFragmentViewModel objects from four dependencies: an Analytics, a
 * GameDiscountCoordinator, a GameAccessCoordinator and an OpenCoinShopDialogRequestCoordinator.
 * Each get() queries all four providers and passes the results to the constructor in that order.
 * The view model is registered under its class in the map set up by
 * GameDiscountDialogFragmentViewModel_HiltModules.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDiscountDialogFragmentViewModel_Factory implements Factory<GameDiscountDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Despite its name, this provider supplies the GameDiscountCoordinator, which itself wraps a
   * RemoteConfig and a GameAccessCoordinator.
   */
  private final Provider<GameDiscountCoordinator> salesRequestCoordinatorProvider;

  /**
   * The view model receives a GameAccessCoordinator directly as well as one held inside the
   * GameDiscountCoordinator; whether they are the same object depends on provider scoping.
   */
  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  /**
   * This provider supplies the OpenCoinShopDialogRequestCoordinator; the field name is kept as it
   * stands.
   */
  private final Provider<OpenCoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider;

  public GameDiscountDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<GameDiscountCoordinator> salesRequestCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.salesRequestCoordinatorProvider = salesRequestCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.earnCoinsDialogRequestCoordinatorProvider = earnCoinsDialogRequestCoordinatorProvider;
  }

  @Override
  public GameDiscountDialogFragmentViewModel get() {
    // All four lookups run on every call, so each view model gets whatever instances the providers
    // return at that moment.
    return newInstance(analyticsProvider.get(), salesRequestCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), earnCoinsDialogRequestCoordinatorProvider.get());
  }

  public static GameDiscountDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<GameDiscountCoordinator> salesRequestCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider) {
    return new GameDiscountDialogFragmentViewModel_Factory(analyticsProvider, salesRequestCoordinatorProvider, gameAccessCoordinatorProvider, earnCoinsDialogRequestCoordinatorProvider);
  }

  public static GameDiscountDialogFragmentViewModel newInstance(Analytics analytics,
      GameDiscountCoordinator salesRequestCoordinator, GameAccessCoordinator gameAccessCoordinator,
      OpenCoinShopDialogRequestCoordinator earnCoinsDialogRequestCoordinator) {
    return new GameDiscountDialogFragmentViewModel(analytics, salesRequestCoordinator, gameAccessCoordinator, earnCoinsDialogRequestCoordinator);
  }
}
