/*
 * Dagger factory that assembles a GameplayFragmentViewModel from thirteen dependencies, one
 * javax.inject.Provider per dependency. The public constructor and create take identical parameter
 * lists and only store the providers. get resolves all of them in field order and forwards the
 * values to newInstance, which calls the view model constructor with the same order. Any change to
 * that constructor has to be mirrored in the fields, both parameter lists, get and newInstance,
 * because these four places carry the same order.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.game.base.GameDaoProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator;
import com.oblatro.lines.utils.DialogFragmentWatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameplayFragmentViewModel_Factory implements Factory<GameplayFragmentViewModel> {
  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<ChallengeCoordinator> challengeCoordinatorProvider;

  /**
   * Holds a Provider of ChallengeConfigProvider; the field name drops one Provider suffix, unlike
   * gameCatalogProviderProvider.
   */
  private final Provider<ChallengeConfigProvider> challengeConfigProvider;

  private final Provider<ChallengePuzzleSelector> challengePuzzleSelectorProvider;

  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  /**
   * The name speaks of opening the coin shop, while the type is CoinShopDialogRequestCoordinator;
   * the same name carries through to the newInstance parameter.
   */
  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  /**
   * The field name drops the outer Provider: this Provider yields a GameDaoProvider instance, and
   * that instance is what the view model receives.
   */
  private final Provider<GameDaoProvider> gameDaoProvider;

  /**
   * The view model gets the GameCatalogProviderProvider value this Provider yields, not the
   * Provider itself.
   */
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  /**
   * Resolved through its own Provider, so each get may receive a new watcher or a shared one,
   * depending on how the binding is scoped.
   */
  private final Provider<GameTutorialStatusWatcher> gameTutorialStatusWatcherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * Stores the thirteen providers without calling any of them, so no dependency is created until
   * get runs.
   */
  public GameplayFragmentViewModel_Factory(Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<ChallengeConfigProvider> challengeConfigProvider,
      Provider<ChallengePuzzleSelector> challengePuzzleSelectorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameTutorialStatusWatcher> gameTutorialStatusWatcherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.challengeCoordinatorProvider = challengeCoordinatorProvider;
    this.challengeConfigProvider = challengeConfigProvider;
    this.challengePuzzleSelectorProvider = challengePuzzleSelectorProvider;
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameTutorialStatusWatcherProvider = gameTutorialStatusWatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.dialogFragmentWatcherProvider = dialogFragmentWatcherProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  /**
   * Each call creates a new view model; Java evaluates the provider calls left to right, which
   * fixes the order in which unscoped dependencies are built.
   */
  @Override
  public GameplayFragmentViewModel get() {
    return newInstance(coinsCoordinatorProvider.get(), challengeCoordinatorProvider.get(), challengeConfigProvider.get(), challengePuzzleSelectorProvider.get(), puzzleFeedbackCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), gameDescriptionProvider.get(), gameDaoProvider.get(), gameCatalogProviderProvider.get(), gameTutorialStatusWatcherProvider.get(), analyticsProvider.get(), dialogFragmentWatcherProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same thirteen parameters in the same order;
   * returns a new factory on each call rather than a shared one.
   */
  public static GameplayFragmentViewModel_Factory create(
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<ChallengeConfigProvider> challengeConfigProvider,
      Provider<ChallengePuzzleSelector> challengePuzzleSelectorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameTutorialStatusWatcher> gameTutorialStatusWatcherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DialogFragmentWatcher> dialogFragmentWatcherProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new GameplayFragmentViewModel_Factory(coinsCoordinatorProvider, challengeCoordinatorProvider, challengeConfigProvider, challengePuzzleSelectorProvider, puzzleFeedbackCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, gameDescriptionProvider, gameDaoProvider, gameCatalogProviderProvider, gameTutorialStatusWatcherProvider, analyticsProvider, dialogFragmentWatcherProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Builds the view model from values already resolved, bypassing the providers, for callers that
   * have the dependencies at hand.
   */
  public static GameplayFragmentViewModel newInstance(CoinsCoordinator coinsCoordinator,
      ChallengeCoordinator challengeCoordinator, ChallengeConfigProvider challengeConfigProvider,
      ChallengePuzzleSelector challengePuzzleSelector,
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      GameDescriptionProvider gameDescriptionProvider, GameDaoProvider gameDaoProvider,
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameTutorialStatusWatcher gameTutorialStatusWatcher, Analytics analytics,
      DialogFragmentWatcher dialogFragmentWatcher,
      FeatureAccessCoordinator featureAccessCoordinator) {
    // Passes the thirteen values straight through in the order received; no value is checked for
    // null here.
    return new GameplayFragmentViewModel(coinsCoordinator, challengeCoordinator, challengeConfigProvider, challengePuzzleSelector, puzzleFeedbackCoordinator, openCoinShopDialogRequestCoordinator, gameDescriptionProvider, gameDaoProvider, gameCatalogProviderProvider, gameTutorialStatusWatcher, analytics, dialogFragmentWatcher, featureAccessCoordinator);
  }
}
