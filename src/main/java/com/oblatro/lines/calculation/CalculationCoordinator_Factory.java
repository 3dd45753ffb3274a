/*
 * Builds CalculationCoordinator instances for dependency injection from fourteen
 * javax.inject.Provider objects, one per constructor argument. The public constructor and the
 * static create method both just store those providers. Each get() call asks every provider for a
 * value and passes the results to newInstance, which calls the CalculationCoordinator constructor
 * directly. Nothing is cached here, so every get() builds a new coordinator; whether its
 * dependencies are fresh or shared depends only on the providers that were supplied.
 */
package com.oblatro.lines.calculation;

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
import com.oblatro.lines.calculation.database.CalculationDatabase;
import com.oblatro.lines.calculation.demo.CalculationDemoContentProvider;
import com.oblatro.lines.calculation.engine.CalculationPuzzleEngine;
import com.oblatro.lines.calculation.level.CalculationLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory contract, so the injection graph can call get() whenever it needs
 * a CalculationCoordinator.
 */
public final class CalculationCoordinator_Factory implements Factory<CalculationCoordinator> {
  private final Provider<CalculationPuzzleEngine> puzzleEngineProvider;

  /**
   * Despite its name, this field is a Provider that yields a CalculationLevelProvider. In
   * newInstance, the parameter with the same name is the CalculationLevelProvider itself.
   */
  private final Provider<CalculationLevelProvider> levelProvider;

  private final Provider<CalculationDatabase> calculationDatabaseProvider;

  private final Provider<CalculationDemoContentProvider> demoContentProvider;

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
   * Keeps the providers without calling any of them, so none of the dependencies is resolved until
   * get() runs.
   */
  public CalculationCoordinator_Factory(Provider<CalculationPuzzleEngine> puzzleEngineProvider,
      Provider<CalculationLevelProvider> levelProvider,
      Provider<CalculationDatabase> calculationDatabaseProvider,
      Provider<CalculationDemoContentProvider> demoContentProvider,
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
    this.calculationDatabaseProvider = calculationDatabaseProvider;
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

  @Override
  public CalculationCoordinator get() {
    // Java evaluates the arguments from left to right, so the puzzle engine is resolved first and
    // the suggestion coordinator last. If any provider throws, the providers after it are never
    // called and no coordinator is built. The argument order must match newInstance. Every
    // parameter has a distinct type, so a swapped argument fails to compile rather than silently
    // miswiring.
    return newInstance(puzzleEngineProvider.get(), levelProvider.get(), calculationDatabaseProvider.get(), demoContentProvider.get(), analyticsProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameDemoAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), remoteConfigProvider.get(), gameDiscountCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Static entry point that the injection graph uses to obtain this factory. It is equivalent to
   * calling the constructor with the same fourteen providers.
   */
  public static CalculationCoordinator_Factory create(
      Provider<CalculationPuzzleEngine> puzzleEngineProvider,
      Provider<CalculationLevelProvider> levelProvider,
      Provider<CalculationDatabase> calculationDatabaseProvider,
      Provider<CalculationDemoContentProvider> demoContentProvider,
      Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new CalculationCoordinator_Factory(puzzleEngineProvider, levelProvider, calculationDatabaseProvider, demoContentProvider, analyticsProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, gameDemoAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, interstitialRequestCoordinatorProvider, featureAccessCoordinatorProvider, remoteConfigProvider, gameDiscountCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Takes already-resolved dependencies rather than providers, so a caller that holds the
   * instances can build a coordinator without going through get().
   */
  public static CalculationCoordinator newInstance(CalculationPuzzleEngine puzzleEngine,
      CalculationLevelProvider levelProvider, CalculationDatabase calculationDatabase,
      CalculationDemoContentProvider demoContentProvider, Analytics analytics,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      GameDemoAccessCoordinator gameDemoAccessCoordinator,
      OpenCoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator, RemoteConfig remoteConfig,
      GameDiscountCoordinator gameDiscountCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    return new CalculationCoordinator(puzzleEngine, levelProvider, calculationDatabase, demoContentProvider, analytics, coinsCoordinator, gameAccessCoordinator, gameDemoAccessCoordinator, openCoinShopDialogRequestCoordinator, interstitialRequestCoordinator, featureAccessCoordinator, remoteConfig, gameDiscountCoordinator, gameSuggestionCoordinator);
  }
}
