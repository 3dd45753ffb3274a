/*
 * Creates EquivalentCoordinator objects from fourteen injected providers. They cover the puzzle
 * engine, level data, database, demo content, analytics, coins, game and demo access, the
 * coin-shop dialog, interstitial requests, feature access, remote config, discounts and
 * suggestions. The constructor and create() only store the providers, so setting up the factory
 * builds no dependency. Dependencies are resolved only in get(), which reads each provider once
 * per call and passes the results to newInstance. newInstance is a plain constructor call, and it
 * can also be used directly with ready-made objects and no providers at all.
 */
package com.oblatro.lines.equivalent;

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
import com.oblatro.lines.equivalent.database.EquivalentDatabase;
import com.oblatro.lines.equivalent.demo.EquivalentDemoContentProvider;
import com.oblatro.lines.equivalent.engine.EquivalentPuzzleEngine;
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquivalentCoordinator_Factory implements Factory<EquivalentCoordinator> {
  /**
   * Every field holds a provider rather than a value, so each get() call asks all fourteen again.
   * Whether two coordinators share a dependency therefore depends on how that provider is scoped,
   * not on this factory.
   */
  private final Provider<EquivalentPuzzleEngine> puzzleEngineProvider;

  private final Provider<EquivalentLevelProvider> levelProvider;

  private final Provider<EquivalentDatabase> equivalentDatabaseProvider;

  private final Provider<EquivalentDemoContentProvider> demoContentProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider;

  private final Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  private final Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  /**
   * Parameters follow the same fixed order as create(). None is checked for null here, so a null
   * provider is only noticed later, as a NullPointerException when get() calls it.
   */
  public EquivalentCoordinator_Factory(Provider<EquivalentPuzzleEngine> puzzleEngineProvider,
      Provider<EquivalentLevelProvider> levelProvider,
      Provider<EquivalentDatabase> equivalentDatabaseProvider,
      Provider<EquivalentDemoContentProvider> demoContentProvider,
      Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.levelProvider = levelProvider;
    this.equivalentDatabaseProvider = equivalentDatabaseProvider;
    this.demoContentProvider = demoContentProvider;
    this.analyticsProvider = analyticsProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.gameDemoAccessCoordinatorProvider = gameDemoAccessCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.interstitialRequestCoordinatorProvider = interstitialRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gameDiscountCoordinatorProvider = gameDiscountCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  /**
   * Each call yields a new EquivalentCoordinator object, because newInstance always runs the
   * constructor. Any sharing has to come from the providers or from whatever scoping wraps this
   * factory.
   */
  @Override
  public EquivalentCoordinator get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // from the puzzle engine down to suggestions. If any provider throws, the later ones are not
    // called and no coordinator is built.
    return newInstance(puzzleEngineProvider.get(), levelProvider.get(), equivalentDatabaseProvider.get(), demoContentProvider.get(), analyticsProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameDemoAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), remoteConfigProvider.get(), gameDiscountCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the singleton factories that reuse one holder
   * instance. The fourteen providers are stored unchanged.
   */
  public static EquivalentCoordinator_Factory create(
      Provider<EquivalentPuzzleEngine> puzzleEngineProvider,
      Provider<EquivalentLevelProvider> levelProvider,
      Provider<EquivalentDatabase> equivalentDatabaseProvider,
      Provider<EquivalentDemoContentProvider> demoContentProvider,
      Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new EquivalentCoordinator_Factory(puzzleEngineProvider, levelProvider, equivalentDatabaseProvider, demoContentProvider, analyticsProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, gameDemoAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, interstitialRequestCoordinatorProvider, featureAccessCoordinatorProvider, remoteConfigProvider, gameDiscountCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Forwards its arguments by position to EquivalentCoordinator's constructor, so their order here
   * must match the order that constructor declares.
   */
  public static EquivalentCoordinator newInstance(EquivalentPuzzleEngine puzzleEngine,
      EquivalentLevelProvider levelProvider, EquivalentDatabase equivalentDatabase,
      EquivalentDemoContentProvider demoContentProvider, Analytics analytics,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      GameDemoAccessCoordinator gameDemoAccessCoordinator,
      OpenCoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator, RemoteConfig remoteConfig,
      GameDiscountCoordinator gameDiscountCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    return new EquivalentCoordinator(puzzleEngine, levelProvider, equivalentDatabase, demoContentProvider, analytics, coinsCoordinator, gameAccessCoordinator, gameDemoAccessCoordinator, openCoinShopDialogRequestCoordinator, interstitialRequestCoordinator, featureAccessCoordinator, remoteConfig, gameDiscountCoordinator, gameSuggestionCoordinator);
  }
}
