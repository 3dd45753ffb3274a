/*
 * Supplies DrawingCalculationCoordinator instances to Dagger by holding one javax.inject Provider
 * per constructor dependency and resolving them only when get() is called. create() wraps the
 * fourteen providers in a factory. get() pulls one object from each provider and hands them to
 * newInstance(), which calls the coordinator constructor with the same fourteen arguments in the
 * same order. Nothing is cached here, so each get() call builds a new coordinator; whether its
 * dependencies are shared with other coordinators depends on how each provider is bound.
 */
package com.oblatro.lines.drawingcalculation;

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
import com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider;
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase;
import com.oblatro.lines.drawingcalculation.demo.DrawingCalculationDemoContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every field is final and set once, so the same set of providers backs every get() call on this
 * factory.
 */
public final class DrawingCalculationCoordinator_Factory implements Factory<DrawingCalculationCoordinator> {
  /**
   * Each Provider field is queried only inside get() and never at construction, so a dependency is
   * not created or requested until a coordinator is actually asked for.
   */
  private final Provider<DrawingCalculationEngine> gameEngineProvider;

  /**
   * Holds a Provider of the catalog provider type. In newInstance() the parameter with this same
   * name is the resolved DrawingCalculationCatalogProvider itself, not a Provider.
   */
  private final Provider<DrawingCalculationCatalogProvider> catalogProvider;

  private final Provider<DrawingCalculationDemoContentProvider> demoContentProvider;

  private final Provider<DrawingCalculationDatabase> gameDatabaseProvider;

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
   * Stores the providers without null checks, so a null provider only shows up as a
   * NullPointerException when get() first calls it.
   */
  public DrawingCalculationCoordinator_Factory(Provider<DrawingCalculationEngine> gameEngineProvider,
      Provider<DrawingCalculationCatalogProvider> catalogProvider,
      Provider<DrawingCalculationDemoContentProvider> demoContentProvider,
      Provider<DrawingCalculationDatabase> gameDatabaseProvider,
      Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    this.gameEngineProvider = gameEngineProvider;
    this.catalogProvider = catalogProvider;
    this.demoContentProvider = demoContentProvider;
    this.gameDatabaseProvider = gameDatabaseProvider;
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
  public DrawingCalculationCoordinator get() {
    // Calls get() once on each provider, left to right in constructor order. An unscoped binding
    // therefore gives every coordinator a fresh instance of that dependency, while a scoped
    // binding hands back the shared one. If any provider throws, no coordinator is built and the
    // exception reaches the caller.
    return newInstance(gameEngineProvider.get(), catalogProvider.get(), demoContentProvider.get(), gameDatabaseProvider.get(), analyticsProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameDemoAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), interstitialRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), remoteConfigProvider.get(), gameDiscountCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. The parameter order here, in the
   * constructor, in get() and in newInstance() must all match the DrawingCalculationCoordinator
   * constructor, so adding or moving a dependency means updating all four lists together.
   */
  public static DrawingCalculationCoordinator_Factory create(
      Provider<DrawingCalculationEngine> gameEngineProvider,
      Provider<DrawingCalculationCatalogProvider> catalogProvider,
      Provider<DrawingCalculationDemoContentProvider> demoContentProvider,
      Provider<DrawingCalculationDatabase> gameDatabaseProvider,
      Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> gameDemoAccessCoordinatorProvider,
      Provider<OpenCoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<InterstitialRequestCoordinator> interstitialRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDiscountCoordinator> gameDiscountCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new DrawingCalculationCoordinator_Factory(gameEngineProvider, catalogProvider, demoContentProvider, gameDatabaseProvider, analyticsProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, gameDemoAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, interstitialRequestCoordinatorProvider, featureAccessCoordinatorProvider, remoteConfigProvider, gameDiscountCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Builds a coordinator from objects that are already resolved, so code that holds the
   * dependencies directly can create one without wrapping each in a Provider. get() delegates here
   * so construction happens in one place.
   */
  public static DrawingCalculationCoordinator newInstance(DrawingCalculationEngine gameEngine,
      DrawingCalculationCatalogProvider catalogProvider,
      DrawingCalculationDemoContentProvider demoContentProvider,
      DrawingCalculationDatabase gameDatabase, Analytics analytics,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      GameDemoAccessCoordinator gameDemoAccessCoordinator,
      OpenCoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      InterstitialRequestCoordinator interstitialRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator, RemoteConfig remoteConfig,
      GameDiscountCoordinator gameDiscountCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    // Passes the arguments straight through, with no null checks or adaptation.
    return new DrawingCalculationCoordinator(gameEngine, catalogProvider, demoContentProvider, gameDatabase, analytics, coinsCoordinator, gameAccessCoordinator, gameDemoAccessCoordinator, openCoinShopDialogRequestCoordinator, interstitialRequestCoordinator, featureAccessCoordinator, remoteConfig, gameDiscountCoordinator, gameSuggestionCoordinator);
  }
}
