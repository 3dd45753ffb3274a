/*
 * Builds PremiumLevelUnlockDialogFragmentViewModel instances for Dagger. The factory stores four
 * providers when it is constructed. Each get call asks every provider for its current value and
 * hands the four values to newInstance, which calls the view model constructor. The static create
 * overloads build a factory from either Dagger or javax.inject providers, and newInstance can be
 * called directly with dependencies already in hand.
 */
package com.oblatro.lines.gamecontainer;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.gamedao.GameDaoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PremiumLevelUnlockDialogFragmentViewModel_Factory implements Factory<PremiumLevelUnlockDialogFragmentViewModel> {
  /**
   * Providers are read only inside get, so a dependency is resolved each time a view model is
   * built, not when the factory is made.
   */
  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  private final Provider<GameDaoProvider> gameDaoProvider;

  public PremiumLevelUnlockDialogFragmentViewModel_Factory(
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameDaoProvider> gameDaoProvider) {
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
    this.gameDaoProvider = gameDaoProvider;
  }

  @Override
  public PremiumLevelUnlockDialogFragmentViewModel get() {
    // Argument order follows the view model constructor: ad, feature access, game coordinator,
    // game DAO. Each call yields a new view model.
    return newInstance(adCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameCoordinatorProvider.get(), gameDaoProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor's Dagger
   * Provider fields can hold it.
   */
  public static PremiumLevelUnlockDialogFragmentViewModel_Factory create(
      javax.inject.Provider<AdCoordinator> adCoordinatorProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      javax.inject.Provider<GameDaoProvider> gameDaoProvider) {
    return new PremiumLevelUnlockDialogFragmentViewModel_Factory(Providers.asDaggerProvider(adCoordinatorProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(gameCoordinatorProvider), Providers.asDaggerProvider(gameDaoProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; passes them through unchanged.
   */
  public static PremiumLevelUnlockDialogFragmentViewModel_Factory create(
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameDaoProvider> gameDaoProvider) {
    return new PremiumLevelUnlockDialogFragmentViewModel_Factory(adCoordinatorProvider, featureAccessCoordinatorProvider, gameCoordinatorProvider, gameDaoProvider);
  }

  /**
   * Skips providers entirely; callers pass the four dependencies in constructor order.
   */
  public static PremiumLevelUnlockDialogFragmentViewModel newInstance(
      AdCoordinator adCoordinator, FeatureAccessCoordinator featureAccessCoordinator2,
      GameCoordinatorProvider gameCoordinator, GameDaoProvider gameDao) {
    return new PremiumLevelUnlockDialogFragmentViewModel(adCoordinator, featureAccessCoordinator2, gameCoordinator, gameDao);
  }
}
