/*
 * Builds Lines2Coordinator instances for the dependency injection graph from fourteen providers,
 * one for each coordinator dependency. The constructor and create only store these providers and
 * call none of them, so nothing is resolved until get runs. Each get call asks every provider for
 * its value in a fixed order and passes the results to newInstance, which calls the
 * Lines2Coordinator constructor directly. newInstance can also be called on its own with ready
 * instances, without going through any provider.
 */
package com.oblatro.lines.lines2;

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
import com.oblatro.lines.lines2.demo.Lines2DemoContentProvider;
import com.oblatro.lines.lines2.engine.Lines2PuzzleEngine;
import com.oblatro.lines.lines2.level.Lines2LevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines2Coordinator_Factory implements Factory<Lines2Coordinator> {
  /**
   * Each field holds a Provider rather than a resolved object. A dependency is looked up only when
   * get builds a coordinator, and it may differ between calls depending on how the graph scopes
   * it.
   */
  private final Provider<Lines2LevelProvider> levelProvider;

  private final Provider<Lines2PuzzleEngine> puzzleEngineProvider;

  private final Provider<Lines2DemoContentProvider> demoContentProvider;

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
   * Stores the fourteen providers as given, without invoking them or checking them for null. A
   * null provider therefore only shows up as an exception when get dereferences it.
   */
  public Lines2Coordinator_Factory(Provider<Lines2LevelProvider> levelProvider,
      Provider<Lines2PuzzleEngine> puzzleEngineProvider,
      Provider<Lines2DemoContentProvider> demoContentProvider,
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
    this.levelProvider = levelProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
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

  /**
   * Resolves all fourteen dependencies by calling each provider's get once, left to right in field
   * order, and passes them to newInstance. Every call constructs a new Lines2Coordinator, even
   * when some providers hand back shared instances. If a provider throws, the providers after it
   * are not called and no coordinator is built.
   */
  @Override
  public Lines2Coordinator get() {
    return newInstance(levelProvider.get(), puzzleEngineProvider.get(), demoContentProvider.get(), localDatabaseProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameDemoAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameDiscountCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Static entry point the injection graph can use instead of the constructor. It does nothing
   * beyond new and caches nothing, so two calls give two separate factories.
   */
  public static Lines2Coordinator_Factory create(
      Provider<Lines2LevelProvider> levelProvider,
      Provider<Lines2PuzzleEngine> puzzleEngineProvider,
      Provider<Lines2DemoContentProvider> demoContentProvider,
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
    return new Lines2Coordinator_Factory(levelProvider, puzzleEngineProvider, demoContentProvider, localDatabaseProvider, analyticsProvider, remoteConfigProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, gameDemoAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, interstitialRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameDiscountCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Constructs the coordinator from already resolved dependencies. The argument order mirrors the
   * Lines2Coordinator constructor parameters, so adding, removing or reordering a constructor
   * parameter means changing this method, get and create together.
   */
  public static Lines2Coordinator newInstance(Lines2LevelProvider levelProvider,
      Lines2PuzzleEngine puzzleEngine, Lines2DemoContentProvider demoContentProvider,
      LocalDatabase localDatabase, Analytics analytics, RemoteConfig remoteConfig,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      GameDemoAccessCoordinator gameDemoAccessCoordinator,
      OpenCoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameDiscountCoordinator gameDiscountCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    // No instance is kept in this factory, so each call returns a distinct coordinator.
    return new Lines2Coordinator(levelProvider, puzzleEngine, demoContentProvider, localDatabase, analytics, remoteConfig, coinsCoordinator, gameAccessCoordinator, gameDemoAccessCoordinator, openCoinShopDialogRequestCoordinator, interstitialRequestCoordinator, featureAccessCoordinator, gameDiscountCoordinator, gameSuggestionCoordinator);
  }
}
