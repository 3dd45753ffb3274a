/*
 * Assembles an UnlockGameDialogFragmentViewModel from seven collaborators: analytics, coins, game
 * access, completed demos, puzzle locking, coin shop dialog requests and rewarded video requests.
 * The constructor, or the static create, only stores one provider per collaborator. Nothing is
 * resolved until get() runs. get() then asks each provider in turn and passes the results to
 * newInstance, which calls the view model constructor.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockGameDialogFragmentViewModel_Factory implements Factory<UnlockGameDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<CompletedDemoCoordinator> completedDemoCoordinatorProvider;

  private final Provider<PuzzleLocker> puzzleLockerProvider;

  /**
   * Holds the OpenCoinShopDialogRequestCoordinator provider despite its field name; its value
   * becomes the sixth constructor argument.
   */
  private final Provider<OpenCoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  /**
   * Only stores the providers, so building this object never creates any collaborator.
   */
  public UnlockGameDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CompletedDemoCoordinator> completedDemoCoordinatorProvider,
      Provider<PuzzleLocker> puzzleLockerProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.completedDemoCoordinatorProvider = completedDemoCoordinatorProvider;
    this.puzzleLockerProvider = puzzleLockerProvider;
    this.earnCoinsDialogRequestCoordinatorProvider = earnCoinsDialogRequestCoordinatorProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
  }

  @Override
  public UnlockGameDialogFragmentViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor parameter
    // order. Each call yields a new view model, while collaborators are shared only if their
    // providers return the same instance.
    return newInstance(analyticsProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), completedDemoCoordinatorProvider.get(), puzzleLockerProvider.get(), earnCoinsDialogRequestCoordinatorProvider.get(), rewardedVideoRequestCoordinatorProvider.get());
  }

  /**
   * Same as calling the constructor; it keeps the argument order the constructor expects.
   */
  public static UnlockGameDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CompletedDemoCoordinator> completedDemoCoordinatorProvider,
      Provider<PuzzleLocker> puzzleLockerProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> earnCoinsDialogRequestCoordinatorProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider) {
    return new UnlockGameDialogFragmentViewModel_Factory(analyticsProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, completedDemoCoordinatorProvider, puzzleLockerProvider, earnCoinsDialogRequestCoordinatorProvider, rewardedVideoRequestCoordinatorProvider);
  }

  /**
   * Parameter order here must match the view model constructor's order, because the arguments are
   * forwarded positionally.
   */
  public static UnlockGameDialogFragmentViewModel newInstance(Analytics analytics,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      CompletedDemoCoordinator completedDemoCoordinator, PuzzleLocker puzzleLocker,
      OpenCoinShopDialogRequestCoordinator earnCoinsDialogRequestCoordinator,
      RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator) {
    return new UnlockGameDialogFragmentViewModel(analytics, coinsCoordinator, gameAccessCoordinator, completedDemoCoordinator, puzzleLocker, earnCoinsDialogRequestCoordinator, rewardedVideoRequestCoordinator);
  }
}
