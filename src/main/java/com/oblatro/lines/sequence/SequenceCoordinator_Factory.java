/*
 * Builds SequenceCoordinator instances for Dagger from fourteen dependencies. These are the puzzle
 * engine, the level and demo content sources, the local database, analytics and remote config,
 * plus coordinators for coins, game access, demo access, the coin shop dialog, interstitials,
 * feature access, discounts and suggestions. The constructor only stores the providers; get()
 * resolves each one in turn and passes the values to newInstance, which calls the coordinator's
 * constructor. create() is the static entry point used to build this factory. No coordinator is
 * cached here, so a single shared coordinator exists only if the binding that uses this factory is
 * scoped.
 */
package com.oblatro.lines.sequence;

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
import com.oblatro.lines.sequence.demo.SequenceDemoContentProvider;
import com.oblatro.lines.sequence.engine.SequencePuzzleEngine;
import com.oblatro.lines.sequence.level.SequenceLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequenceCoordinator_Factory implements Factory<SequenceCoordinator> {
  /**
   * Each field wraps one constructor dependency; keeping Providers means a dependency is created
   * or fetched only when get() runs, not when the factory is built.
   */
  private final Provider<SequencePuzzleEngine> puzzleEngineProvider;

  /**
   * Named levelProvider without the Provider suffix the other fields use. Here and in the
   * constructor the name refers to a Provider, while in newInstance the same name refers to the
   * SequenceLevelProvider itself.
   */
  private final Provider<SequenceLevelProvider> levelProvider;

  private final Provider<SequenceDemoContentProvider> demoContentProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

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

  public SequenceCoordinator_Factory(Provider<SequencePuzzleEngine> puzzleEngineProvider,
      Provider<SequenceLevelProvider> levelProvider,
      Provider<SequenceDemoContentProvider> demoContentProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    // Only stores references; nothing is resolved or checked at this point.
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.levelProvider = levelProvider;
    this.demoContentProvider = demoContentProvider;
    this.localDatabaseProvider = localDatabaseProvider;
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
  public SequenceCoordinator get() {
    // Providers are called left to right, so the engine is resolved first and the suggestion
    // coordinator last. If any provider throws, the ones after it are not called and no
    // coordinator is built. The argument order here must line up with newInstance's parameters.
    return newInstance(puzzleEngineProvider.get(), levelProvider.get(), demoContentProvider.get(), localDatabaseProvider.get(), analyticsProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameDemoAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), remoteConfigProvider.get(), gameDiscountCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Static entry point the injection graph uses instead of the constructor; it only passes the
   * fourteen providers through in the same order.
   */
  public static SequenceCoordinator_Factory create(
      Provider<SequencePuzzleEngine> puzzleEngineProvider,
      Provider<SequenceLevelProvider> levelProvider,
      Provider<SequenceDemoContentProvider> demoContentProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new SequenceCoordinator_Factory(puzzleEngineProvider, levelProvider, demoContentProvider, localDatabaseProvider, analyticsProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, gameDemoAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, interstitialRequestCoordinatorProvider, featureAccessCoordinatorProvider, remoteConfigProvider, gameDiscountCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Direct construction with already resolved dependencies, shared by get(); calling it bypasses
   * the providers entirely, so any scoping they apply plays no part.
   */
  public static SequenceCoordinator newInstance(SequencePuzzleEngine puzzleEngine,
      SequenceLevelProvider levelProvider, SequenceDemoContentProvider demoContentProvider,
      LocalDatabase localDatabase, Analytics analytics, CoinsCoordinator coinsCoordinator,
      GameAccessCoordinator gameAccessCoordinator,
      GameDemoAccessCoordinator gameDemoAccessCoordinator,
      OpenCoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator, RemoteConfig remoteConfig,
      GameDiscountCoordinator gameDiscountCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    // Arguments are forwarded unchanged and in constructor order. Adding or reordering a
    // SequenceCoordinator constructor parameter means updating this call, get(), create() and the
    // fields together.
    return new SequenceCoordinator(puzzleEngine, levelProvider, demoContentProvider, localDatabase, analytics, coinsCoordinator, gameAccessCoordinator, gameDemoAccessCoordinator, openCoinShopDialogRequestCoordinator, interstitialRequestCoordinator, featureAccessCoordinator, remoteConfig, gameDiscountCoordinator, gameSuggestionCoordinator);
  }
}
