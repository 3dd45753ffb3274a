/*
 * Builds LevelSelectorFragmentViewModel objects for Dagger from seven dependencies: Analytics,
 * FeatureAccessCoordinator, GameAccessCoordinator, GameCoordinatorProvider,
 * GameCatalogProviderProvider, GameDaoProvider and GameDescriptionProvider. The constructor and
 * create() only store their Providers. get() calls all of them in field order and passes the
 * results to newInstance, which calls the ViewModel constructor.
 */
package com.oblatro.lines.game.base;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory, it can be used wherever a Provider<LevelSelectorFragmentViewModel> is expected. It
 * caches nothing, so each get() returns a distinct ViewModel.
 */
public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * GameAccessCoordinator is a separate dependency from FeatureAccessCoordinator, although both
   * come from the featureaccess package; each has its own Provider and its own parameter.
   */
  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameDaoProvider> gameDaoProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public LevelSelectorFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // Arguments are evaluated left to right, so analyticsProvider is called first and
    // gameDescriptionProvider last. If one get() throws, the later Providers are not called and no
    // ViewModel is built.
    return newInstance(analyticsProvider.get(), featureAccessCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameCoordinatorProvider.get(), gameCatalogProviderProvider.get(), gameDaoProvider.get(), gameDescriptionProvider.get());
  }

  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new LevelSelectorFragmentViewModel_Factory(analyticsProvider, featureAccessCoordinatorProvider, gameAccessCoordinatorProvider, gameCoordinatorProvider, gameCatalogProviderProvider, gameDaoProvider, gameDescriptionProvider);
  }

  /**
   * Takes the seven dependencies in the same order as get() and the ViewModel constructor. The
   * order here, in get() and in that constructor must match, so a new dependency has to be
   * inserted at the same position in all three.
   */
  public static LevelSelectorFragmentViewModel newInstance(Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameAccessCoordinator gameAccessCoordinator, GameCoordinatorProvider gameCoordinatorProvider,
      GameCatalogProviderProvider gameCatalogProviderProvider, GameDaoProvider gameDaoProvider,
      GameDescriptionProvider gameDescriptionProvider) {
    return new LevelSelectorFragmentViewModel(analytics, featureAccessCoordinator, gameAccessCoordinator, gameCoordinatorProvider, gameCatalogProviderProvider, gameDaoProvider, gameDescriptionProvider);
  }
}
