/*
 * Builds ClassicLinesCoordinator objects for the Dagger object graph from twelve Provider
 * references, one per constructor dependency. The constructor and the static create only store the
 * providers and call none of them. Each get() asks every provider for a value in turn and passes
 * the twelve values to newInstance, which calls the coordinator constructor. The factory keeps no
 * instance of its own, so each get() builds a new coordinator. Whether a dependency is shared
 * between coordinators depends only on what its provider returns. newInstance also lets code that
 * already holds all twelve dependencies build a coordinator without any providers.
 */
package com.oblatro.lines.classic;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameDiscountCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;
import com.oblatro.lines.OpenCoinShopDialogRequestCoordinator;
import com.oblatro.lines.RateAppRequestCoordinator;
import com.oblatro.lines.RemoteConfig;
import com.oblatro.lines.classic.engine.PuzzleEngine;
import com.oblatro.lines.classic.level.ClassicLinesLevelProvider;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassicLinesCoordinator_Factory implements Factory<ClassicLinesCoordinator> {
  /**
   * The twelve provider fields below match the coordinator constructor's parameters one for one
   * and are final. None of them is read until get() runs.
   */
  private final Provider<ClassicLinesLevelProvider> levelProvider;

  private final Provider<PuzzleEngine> puzzleEngineProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  /**
   * Only assigns fields. No provider is invoked here, so building this factory never triggers
   * construction of the level provider, engine, database or any coordinator.
   */
  public ClassicLinesCoordinator_Factory(Provider<ClassicLinesLevelProvider> levelProvider,
      Provider<PuzzleEngine> puzzleEngineProvider, Provider<LocalDatabase> localDatabaseProvider,
      Provider<Analytics> analyticsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    this.levelProvider = levelProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameDiscountCoordinatorProvider = gameDiscountCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  /**
   * Every call resolves all twelve dependencies afresh through their providers and then builds one
   * new coordinator. If any provider throws, no coordinator is created and the exception reaches
   * the caller.
   */
  @Override
  public ClassicLinesCoordinator get() {
    // The arguments follow the coordinator constructor's parameter order. All twelve types are
    // distinct, so a swapped pair fails to compile rather than miswiring at runtime. Adding a
    // dependency means adding a field, a constructor parameter, a create parameter, a newInstance
    // parameter and an argument here, all in the same position.
    return newInstance(levelProvider.get(), puzzleEngineProvider.get(), localDatabaseProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), coinsCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), rateAppRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameDiscountCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on every call and
   * holds no cache.
   */
  public static ClassicLinesCoordinator_Factory create(
      Provider<ClassicLinesLevelProvider> levelProvider,
      Provider<PuzzleEngine> puzzleEngineProvider, Provider<LocalDatabase> localDatabaseProvider,
      Provider<Analytics> analyticsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new ClassicLinesCoordinator_Factory(levelProvider, puzzleEngineProvider, localDatabaseProvider, analyticsProvider, remoteConfigProvider, coinsCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, interstitialRequestCoordinatorProvider, rateAppRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameDiscountCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Builds the coordinator directly from ready dependencies with no provider lookups, for example
   * when the values are already resolved.
   */
  public static ClassicLinesCoordinator newInstance(ClassicLinesLevelProvider levelProvider,
      PuzzleEngine puzzleEngine, LocalDatabase localDatabase, Analytics analytics,
      RemoteConfig remoteConfig, CoinsCoordinator coinsCoordinator,
      OpenCoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      RateAppRequestCoordinator rateAppRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameDiscountCoordinator gameDiscountCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    return new ClassicLinesCoordinator(levelProvider, puzzleEngine, localDatabase, analytics, remoteConfig, coinsCoordinator, openCoinShopDialogRequestCoordinator, interstitialRequestCoordinator, rateAppRequestCoordinator, featureAccessCoordinator, gameDiscountCoordinator, gameSuggestionCoordinator);
  }
}
