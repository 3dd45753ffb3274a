/*
 * Builds Lines3Coordinator instances for Dagger from fourteen providers. The constructor and
 * create only store the providers. Each get() resolves all fourteen and passes the values to
 * newInstance, which calls the coordinator constructor. The providers cover the puzzle engine,
 * level and demo content sources, the local database, analytics, remote config and eight other
 * coordinators. Adding or removing a dependency means changing the fields, the constructor,
 * create, get and newInstance together and in the same order.
 */
package com.oblatro.lines.lines3;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameAccessCoordinator;
import com.oblatro.lines.GameDemoAccessCoordinator;
import com.oblatro.lines.GameDiscountCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.InterstitialRequestCoordinator;
import com.oblatro.lines.OpenCoinShopDialogRequestCoordinator;
import com.oblatro.lines.RemoteConfig;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.lines3.demo.Lines3DemoContentProvider;
import com.oblatro.lines.lines3.engine.Lines3PuzzleEngine;
import com.oblatro.lines.lines3.level.Lines3LevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines3Coordinator_Factory implements Factory<Lines3Coordinator> {
  /**
   * Each field holds a source rather than a value. Nothing is resolved until get() runs, so
   * building the factory never touches any dependency.
   */
  private final Provider<Lines3PuzzleEngine> puzzleEngineProvider;

  private final Provider<Lines3LevelProvider> levelProvider;

  private final Provider<Lines3DemoContentProvider> demoContentProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider;

  private final Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  /**
   * The parameters are stored without checks. A null provider is only noticed as a
   * NullPointerException when get() calls it.
   */
  public Lines3Coordinator_Factory(Provider<Lines3PuzzleEngine> puzzleEngineProvider,
      Provider<Lines3LevelProvider> levelProvider,
      Provider<Lines3DemoContentProvider> demoContentProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    // The assignments mirror the parameter list one for one, and this order is also the order
    // get() uses.
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.levelProvider = levelProvider;
    this.demoContentProvider = demoContentProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.gameDemoAccessCoordinatorProvider = gameDemoAccessCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameDiscountCoordinatorProvider = gameDiscountCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  @Override
  public Lines3Coordinator get() {
    // Every call asks each of the fourteen providers once, strictly left to right. The six
    // services come first (engine, levels, demo content, database, analytics, remote config),
    // followed by the eight coordinators from coins through game suggestion. If, say, the
    // analytics provider throws, the remaining nine are never asked and no coordinator is made.
    // Each call returns a new Lines3Coordinator; whether its dependencies are shared depends on
    // the providers' own bindings.
    return newInstance(puzzleEngineProvider.get(), levelProvider.get(), demoContentProvider.get(), localDatabaseProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameDemoAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameDiscountCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor. Each call returns a new
   * factory, unlike the shared key module factories.
   */
  public static Lines3Coordinator_Factory create(
      Provider<Lines3PuzzleEngine> puzzleEngineProvider,
      Provider<Lines3LevelProvider> levelProvider,
      Provider<Lines3DemoContentProvider> demoContentProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new Lines3Coordinator_Factory(puzzleEngineProvider, levelProvider, demoContentProvider, localDatabaseProvider, analyticsProvider, remoteConfigProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, gameDemoAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, interstitialRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameDiscountCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Lets callers that already hold all fourteen values build a coordinator without providers.
   * Every parameter type is distinct, so arguments passed out of order fail to compile instead of
   * being silently swapped.
   */
  public static Lines3Coordinator newInstance(Lines3PuzzleEngine puzzleEngine,
      Lines3LevelProvider levelProvider, Lines3DemoContentProvider demoContentProvider,
      LocalDatabase localDatabase, Analytics analytics, RemoteConfig remoteConfig,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      GameDemoAccessCoordinator gameDemoAccessCoordinator,
      OpenCoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameDiscountCoordinator gameDiscountCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    return new Lines3Coordinator(puzzleEngine, levelProvider, demoContentProvider, localDatabase, analytics, remoteConfig, coinsCoordinator, gameAccessCoordinator, gameDemoAccessCoordinator, openCoinShopDialogRequestCoordinator, interstitialRequestCoordinator, featureAccessCoordinator, gameDiscountCoordinator, gameSuggestionCoordinator);
  }
}
