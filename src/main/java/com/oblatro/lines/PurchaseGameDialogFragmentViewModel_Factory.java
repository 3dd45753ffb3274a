/*
 * Builds PurchaseGameDialogFragmentViewModel instances for Dagger from eight dependency providers.
 * The providers are stored once, either by the constructor or through create. Each call to get
 * then asks every provider for a value and hands the eight results, in a fixed order, to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready-made dependencies, which skips the providers. Whether repeated get calls share
 * dependency objects depends on how each provider is scoped, not on this class.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseGameDialogFragmentViewModel_Factory implements Factory<PurchaseGameDialogFragmentViewModel> {
  /**
   * The providers are held rather than their values, so each get can fetch its dependencies
   * afresh.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<PuzzleLocker> puzzleLockerProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider;

  /**
   * Supplies the OpenCoinShopDialogRequestCoordinator that newInstance receives as its sixth
   * argument.
   */
  private final Provider<OpenCoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PurchaseGameDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<PuzzleLocker> puzzleLockerProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // The constructor only stores the providers. No provider is called here, so nothing is
    // resolved until get.
    this.analyticsProvider = analyticsProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.puzzleLockerProvider = puzzleLockerProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.gameDemoAccessCoordinatorProvider = gameDemoAccessCoordinatorProvider;
    this.earnCoinsDialogRequestCoordinatorProvider = earnCoinsDialogRequestCoordinatorProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PurchaseGameDialogFragmentViewModel get() {
    // The providers are called left to right in argument order. If any provider throws,
    // construction stops before the view model exists.
    return newInstance(analyticsProvider.get(), coinsCoordinatorProvider.get(), puzzleLockerProvider.get(), gameAccessCoordinatorProvider.get(), gameDemoAccessCoordinatorProvider.get(), earnCoinsDialogRequestCoordinatorProvider.get(), rewardedVideoRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static PurchaseGameDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<PuzzleLocker> puzzleLockerProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // Returns a new factory on every call, unlike the shared-instance create of the argument-free
    // coordinator factory.
    return new PurchaseGameDialogFragmentViewModel_Factory(analyticsProvider, coinsCoordinatorProvider, puzzleLockerProvider, gameAccessCoordinatorProvider, gameDemoAccessCoordinatorProvider, earnCoinsDialogRequestCoordinatorProvider, rewardedVideoRequestCoordinatorProvider, featureAccessCoordinatorProvider);
  }

  public static PurchaseGameDialogFragmentViewModel newInstance(Analytics analytics,
      CoinsCoordinator coinsCoordinator, PuzzleLocker puzzleLocker,
      GameAccessCoordinator gameAccessCoordinator,
      GameDemoAccessCoordinator gameDemoAccessCoordinator,
      OpenCoinShopDialogRequestCoordinator earnCoinsDialogRequestCoordinator,
      RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator) {
    // This is a plain pass-through to the view model constructor. No null checks are made here, so
    // null arguments reach the constructor unchanged.
    return new PurchaseGameDialogFragmentViewModel(analytics, coinsCoordinator, puzzleLocker, gameAccessCoordinator, gameDemoAccessCoordinator, earnCoinsDialogRequestCoordinator, rewardedVideoRequestCoordinator, featureAccessCoordinator);
  }
}
