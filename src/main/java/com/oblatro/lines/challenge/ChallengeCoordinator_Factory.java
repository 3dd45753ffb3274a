/*
 * Builds ChallengeCoordinator objects from five dependencies: local database, game description,
 * challenge config, coins coordinator and user statistic provider. create() or the constructor
 * stores the providers. get() resolves each provider once, in that order, and passes the results
 * to newInstance, which calls the ChallengeCoordinator constructor. No result is kept between
 * calls.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.game.base.GameDescriptionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeCoordinator_Factory implements Factory<ChallengeCoordinator> {
  /**
   * Dependencies are stored as providers, so they are resolved when get() runs, not when the
   * factory is built.
   */
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  private final Provider<ChallengeConfigProvider> challengeConfigProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<UserStatisticProvider> userStatisticProvider;

  public ChallengeCoordinator_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<ChallengeConfigProvider> challengeConfigProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<UserStatisticProvider> userStatisticProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.challengeConfigProvider = challengeConfigProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.userStatisticProvider = userStatisticProvider;
  }

  /**
   * The argument order matches both newInstance and the ChallengeCoordinator constructor. Every
   * type differs, so the compiler rejects any swapped pair.
   */
  @Override
  public ChallengeCoordinator get() {
    return newInstance(localDatabaseProvider.get(), gameDescriptionProvider.get(), challengeConfigProvider.get(), coinsCoordinatorProvider.get(), userStatisticProvider.get());
  }

  /**
   * Each call makes a separate factory wrapping the given providers, because this factory has
   * dependencies and cannot be a shared singleton.
   */
  public static ChallengeCoordinator_Factory create(Provider<LocalDatabase> localDatabaseProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<ChallengeConfigProvider> challengeConfigProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<UserStatisticProvider> userStatisticProvider) {
    return new ChallengeCoordinator_Factory(localDatabaseProvider, gameDescriptionProvider, challengeConfigProvider, coinsCoordinatorProvider, userStatisticProvider);
  }

  /**
   * Builds a ChallengeCoordinator from values that are already resolved, without touching the
   * provider fields.
   */
  public static ChallengeCoordinator newInstance(LocalDatabase localDatabase,
      GameDescriptionProvider gameDescriptionProvider,
      ChallengeConfigProvider challengeConfigProvider, CoinsCoordinator coinsCoordinator,
      UserStatisticProvider userStatisticProvider) {
    return new ChallengeCoordinator(localDatabase, gameDescriptionProvider, challengeConfigProvider, coinsCoordinator, userStatisticProvider);
  }
}
