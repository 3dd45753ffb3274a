/*
 * Assembles an UnlockGameDialogFragmentViewModel from six collaborators: analytics, coins, game
 * access, a coin shop dialog coordinator, ads and game descriptions. Each sits behind its own
 * Provider, and get() resolves them in constructor parameter order, so every call yields a new
 * view model. Compared with the purchase dialog's view model factory, it takes no
 * FeatureAccessCoordinator and no PurchaseGameDialogRequestCoordinator. create stores providers
 * without resolving them, and newInstance builds directly from ready values.
 */
package com.oblatro.lines.game.purchase;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockGameDialogFragmentViewModel_Factory implements Factory<UnlockGameDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  /**
   * Typed as CoinShopDialogRequestCoordinator, the same type the purchase dialog factory names for
   * opening the coin shop; here it fills the fourth constructor parameter.
   */
  private final Provider<CoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public UnlockGameDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.earnCoinsDialogRequestCoordinatorProvider = earnCoinsDialogRequestCoordinatorProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public UnlockGameDialogFragmentViewModel get() {
    // get() is called on every Provider each time, so whether the same instance comes back depends
    // on that binding's scope. All six types differ, so misordered arguments fail to compile.
    return newInstance(analyticsProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), earnCoinsDialogRequestCoordinatorProvider.get(), adCoordinatorProvider.get(), gameDescriptionProvider.get());
  }

  public static UnlockGameDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new UnlockGameDialogFragmentViewModel_Factory(analyticsProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, earnCoinsDialogRequestCoordinatorProvider, adCoordinatorProvider, gameDescriptionProvider);
  }

  /**
   * Bypasses the Providers and constructs the view model from concrete instances in the same
   * parameter order.
   */
  public static UnlockGameDialogFragmentViewModel newInstance(Analytics analytics,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      CoinShopDialogRequestCoordinator earnCoinsDialogRequestCoordinator,
      AdCoordinator adCoordinator, GameDescriptionProvider gameDescriptionProvider) {
    return new UnlockGameDialogFragmentViewModel(analytics, coinsCoordinator, gameAccessCoordinator, earnCoinsDialogRequestCoordinator, adCoordinator, gameDescriptionProvider);
  }
}
