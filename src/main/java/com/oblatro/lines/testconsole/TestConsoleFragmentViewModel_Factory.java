/*
 * Builds TestConsoleFragmentViewModel instances for Dagger. Each of the six dependencies is held
 * as a Provider, and get() pulls one value from every provider and hands them, in constructor
 * order, to newInstance. The two create overloads differ only in the Provider type they accept:
 * javax.inject providers are adapted with Providers.asDaggerProvider before storage, while
 * dagger.internal providers are stored as they are. Nothing is cached, so each get() call
 * constructs a new view model.
 */
package com.oblatro.lines.testconsole;

import com.oblatro.lines.challenge.ChallengeCoordinator;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.base.GameCatalogProviderProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.gamedao.GameDaoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TestConsoleFragmentViewModel_Factory implements Factory<TestConsoleFragmentViewModel> {
  /**
   * There is one provider per view model constructor argument, and get() reads them in the same
   * order as that constructor's parameters.
   */
  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<ChallengeCoordinator> challengeCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameDaoProvider> gameDaoProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public TestConsoleFragmentViewModel_Factory(
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider) {
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.challengeCoordinatorProvider = challengeCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameDaoProvider = gameDaoProvider;
  }

  @Override
  public TestConsoleFragmentViewModel get() {
    // Calls each provider once per invocation. Whether that yields a fresh or a shared dependency
    // depends on the provider's own binding, not on this class.
    return newInstance(coinsCoordinatorProvider.get(), challengeCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameDescriptionProvider.get(), gameCatalogProviderProvider.get(), gameDaoProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one, so every stored field has the
   * dagger.internal.Provider type that get() expects.
   */
  public static TestConsoleFragmentViewModel_Factory create(
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider,
      javax.inject.Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      javax.inject.Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider,
      javax.inject.Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      javax.inject.Provider<GameDaoProvider> gameDaoProvider) {
    return new TestConsoleFragmentViewModel_Factory(Providers.asDaggerProvider(coinsCoordinatorProvider), Providers.asDaggerProvider(challengeCoordinatorProvider), Providers.asDaggerProvider(gameAccessCoordinatorProvider), Providers.asDaggerProvider(gameDescriptionProvider), Providers.asDaggerProvider(gameCatalogProviderProvider), Providers.asDaggerProvider(gameDaoProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers, which are passed straight to
   * the constructor without wrapping.
   */
  public static TestConsoleFragmentViewModel_Factory create(
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider) {
    return new TestConsoleFragmentViewModel_Factory(coinsCoordinatorProvider, challengeCoordinatorProvider, gameAccessCoordinatorProvider, gameDescriptionProvider, gameCatalogProviderProvider, gameDaoProvider);
  }

  /**
   * A static, direct constructor call that takes already-resolved dependencies. get() routes
   * through it, so any change to the view model's constructor signature must be mirrored here and
   * in get().
   */
  public static TestConsoleFragmentViewModel newInstance(CoinsCoordinator coinsCoordinator,
      ChallengeCoordinator challengeCoordinator, GameAccessCoordinator gameAccessCoordinator,
      GameDescriptionProvider gameDescriptionProvider,
      GameCatalogProviderProvider gameCatalogProviderProvider, GameDaoProvider gameDaoProvider) {
    return new TestConsoleFragmentViewModel(coinsCoordinator, challengeCoordinator, gameAccessCoordinator, gameDescriptionProvider, gameCatalogProviderProvider, gameDaoProvider);
  }
}
