/*
 * Builds MemoryEclipseCoordinator objects for Dagger from fourteen injected providers, one for
 * each constructor argument. The providers are captured once, through the constructor or create(),
 * and none of them is asked for a value until get() runs. Each get() call asks every provider for
 * a value and passes the fourteen values to newInstance, which calls the coordinator constructor
 * directly. newInstance can also be called on its own with ready-made objects, which skips the
 * providers. The class keeps no other state, so one factory can serve any number of get() calls.
 */
package com.oblatro.lines.memory_eclipse;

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
import com.oblatro.lines.memory_eclipse.demo.MemoryEclipseDemoContentProvider;
import com.oblatro.lines.memory_eclipse.engine.MemoryEclipsePuzzleEngine;
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryEclipseCoordinator_Factory implements Factory<MemoryEclipseCoordinator> {
  /**
   * The fields hold providers rather than the dependencies themselves, so each dependency is
   * looked up only when get() builds a coordinator, not when the factory is made; all fourteen are
   * final and set only in the constructor.
   */
  private final Provider<MemoryEclipsePuzzleEngine> puzzleEngineProvider;

  private final Provider<MemoryEclipseLevelProvider> levelProvider;

  private final Provider<MemoryEclipseDemoContentProvider> demoContentProvider;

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
   * Stores the providers as given, with no null check, so a null provider only fails later when
   * get() calls it.
   */
  public MemoryEclipseCoordinator_Factory(Provider<MemoryEclipsePuzzleEngine> puzzleEngineProvider,
      Provider<MemoryEclipseLevelProvider> levelProvider,
      Provider<MemoryEclipseDemoContentProvider> demoContentProvider,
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

  /**
   * Implements Factory.get(), the call Dagger makes whenever a MemoryEclipseCoordinator is needed
   * through this binding.
   */
  @Override
  public MemoryEclipseCoordinator get() {
    // Java evaluates arguments left to right, so the puzzle engine provider is queried first and
    // the game suggestion provider last; if any provider throws, the later providers are not
    // called and no coordinator is made. Because newInstance always uses new, each call returns a
    // distinct coordinator object, even when the providers hand back shared dependencies.
    return newInstance(puzzleEngineProvider.get(), levelProvider.get(), demoContentProvider.get(), localDatabaseProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameDemoAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameDiscountCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on each call; each parameter type
   * appears only once, so passing arguments in the wrong order fails to compile instead of wiring
   * the wrong dependency.
   */
  public static MemoryEclipseCoordinator_Factory create(
      Provider<MemoryEclipsePuzzleEngine> puzzleEngineProvider,
      Provider<MemoryEclipseLevelProvider> levelProvider,
      Provider<MemoryEclipseDemoContentProvider> demoContentProvider,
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
    return new MemoryEclipseCoordinator_Factory(puzzleEngineProvider, levelProvider, demoContentProvider, localDatabaseProvider, analyticsProvider, remoteConfigProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, gameDemoAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, interstitialRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameDiscountCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Creates the coordinator from dependencies that are already resolved and passes them straight
   * through in the same order; nothing is checked or cached here, so every value, including a
   * null, reaches the coordinator constructor unchanged.
   */
  public static MemoryEclipseCoordinator newInstance(MemoryEclipsePuzzleEngine puzzleEngine,
      MemoryEclipseLevelProvider levelProvider,
      MemoryEclipseDemoContentProvider demoContentProvider, LocalDatabase localDatabase,
      Analytics analytics, RemoteConfig remoteConfig, CoinsCoordinator coinsCoordinator,
      GameAccessCoordinator gameAccessCoordinator,
      GameDemoAccessCoordinator gameDemoAccessCoordinator,
      OpenCoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameDiscountCoordinator gameDiscountCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    // The fourteen arguments follow constructor order, so adding a dependency means adding a
    // field, a parameter to the constructor and to create(), and an argument here and in get().
    return new MemoryEclipseCoordinator(puzzleEngine, levelProvider, demoContentProvider, localDatabase, analytics, remoteConfig, coinsCoordinator, gameAccessCoordinator, gameDemoAccessCoordinator, openCoinShopDialogRequestCoordinator, interstitialRequestCoordinator, featureAccessCoordinator, gameDiscountCoordinator, gameSuggestionCoordinator);
  }
}
