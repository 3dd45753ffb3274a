/*
 * Creates GameDiscountDialogFragmentViewModel instances for Dagger from four providers: analytics,
 * the discount coordinator, the game access coordinator and a coin shop dialog request
 * coordinator. create() stores the providers. get() resolves all four and passes them to
 * newInstance(), which calls the ViewModel constructor in the same order.
 */
package com.oblatro.lines.gamediscount;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDiscountDialogFragmentViewModel_Factory implements Factory<GameDiscountDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  /**
   * Supplies the CoinShopDialogRequestCoordinator that becomes the ViewModel's fourth constructor
   * argument.
   */
  private final Provider<CoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider;

  public GameDiscountDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.gameDiscountCoordinatorProvider = gameDiscountCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.earnCoinsDialogRequestCoordinatorProvider = earnCoinsDialogRequestCoordinatorProvider;
  }

  @Override
  public GameDiscountDialogFragmentViewModel get() {
    // Unlike GameDiscountCoordinator_Factory, this factory resolves every dependency on each call.
    // Each call yields a new ViewModel built from whatever the four providers return at that
    // moment.
    return newInstance(analyticsProvider.get(), gameDiscountCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), earnCoinsDialogRequestCoordinatorProvider.get());
  }

  public static GameDiscountDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider) {
    return new GameDiscountDialogFragmentViewModel_Factory(analyticsProvider, gameDiscountCoordinatorProvider, gameAccessCoordinatorProvider, earnCoinsDialogRequestCoordinatorProvider);
  }

  /**
   * Skips the providers entirely, so the ViewModel can be built from ready instances. The argument
   * order must match the constructor's order.
   */
  public static GameDiscountDialogFragmentViewModel newInstance(Analytics analytics,
      GameDiscountCoordinator gameDiscountCoordinator,
      GameAccessCoordinator gameAccessCoordinator,
      CoinShopDialogRequestCoordinator earnCoinsDialogRequestCoordinator) {
    return new GameDiscountDialogFragmentViewModel(analytics, gameDiscountCoordinator, gameAccessCoordinator, earnCoinsDialogRequestCoordinator);
  }
}
