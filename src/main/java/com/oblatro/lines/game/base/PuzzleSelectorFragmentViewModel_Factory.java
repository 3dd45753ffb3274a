/*
 * Assembles PuzzleSelectorFragmentViewModel for Dagger from six dependencies, each kept as an
 * unresolved Provider. get resolves all six on every request and passes them to newInstance, which
 * forwards them in the same order to the view model constructor, so each request yields a new view
 * model. It needs fewer dependencies than the puzzle view model: no Context, ads, purchases,
 * feedback, descriptions or dialog tracking.
 */
package com.oblatro.lines.game.base;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSelectorFragmentViewModel_Factory implements Factory<PuzzleSelectorFragmentViewModel> {
  /**
   * Supplies Analytics, which is the first constructor argument.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  /**
   * Supplies a GameCoordinatorProvider object, not a coordinator; the field name drops one word of
   * the type.
   */
  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  /**
   * Supplies a GameCatalogProviderProvider; the repeated suffix belongs to the type name.
   */
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  /**
   * Supplies a GameDaoProvider object, not DAOs directly.
   */
  private final Provider<GameDaoProvider> gameDaoProvider;

  /**
   * Only stores the six providers, so no dependency is resolved until get runs.
   */
  public PuzzleSelectorFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameDaoProvider = gameDaoProvider;
  }

  @Override
  public PuzzleSelectorFragmentViewModel get() {
    // Resolves the providers in declaration order. If any one throws, no view model is built. The
    // six parameter types all differ, so a misplaced argument fails to compile.
    return newInstance(analyticsProvider.get(), featureAccessCoordinatorProvider.get(), coinsCoordinatorProvider.get(), gameCoordinatorProvider.get(), gameCatalogProviderProvider.get(), gameDaoProvider.get());
  }

  /**
   * Static entry point a component uses to obtain this factory; it is equivalent to the
   * constructor.
   */
  public static PuzzleSelectorFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider) {
    return new PuzzleSelectorFragmentViewModel_Factory(analyticsProvider, featureAccessCoordinatorProvider, coinsCoordinatorProvider, gameCoordinatorProvider, gameCatalogProviderProvider, gameDaoProvider);
  }

  /**
   * Static path that bypasses the providers and forwards already-resolved dependencies unchanged
   * to the constructor.
   */
  public static PuzzleSelectorFragmentViewModel newInstance(Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator, CoinsCoordinator coinsCoordinator,
      GameCoordinatorProvider gameCoordinatorProvider,
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameDaoProvider gameDaoProvider) {
    return new PuzzleSelectorFragmentViewModel(analytics, featureAccessCoordinator, coinsCoordinator, gameCoordinatorProvider, gameCatalogProviderProvider, gameDaoProvider);
  }
}
