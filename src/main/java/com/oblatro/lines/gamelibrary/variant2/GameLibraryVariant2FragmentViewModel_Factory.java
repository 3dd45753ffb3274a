/*
 * Builds GameLibraryVariant2FragmentViewModel instances for Dagger from three dependency
 * providers: an Analytics, a GameLibraryItemListProvider and a FeatureAccessCoordinator. Either
 * create overload stores the providers in a new factory. Each get call then pulls one value from
 * every provider and hands them to newInstance, which calls the view model constructor. Nothing is
 * cached here, so every get returns a new view model.
 */
package com.oblatro.lines.gamelibrary.variant2;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.gamelibrary.GameLibraryItemListProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameLibraryVariant2FragmentViewModel_Factory implements Factory<GameLibraryVariant2FragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GameLibraryItemListProvider> gameLibraryItemListProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public GameLibraryVariant2FragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<GameLibraryItemListProvider> gameLibraryItemListProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.gameLibraryItemListProvider = gameLibraryItemListProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public GameLibraryVariant2FragmentViewModel get() {
    // The providers are read in constructor-parameter order on every call. Whether each dependency
    // is shared or newly made depends on that provider's own binding, not on this factory.
    return newInstance(analyticsProvider.get(), gameLibraryItemListProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static GameLibraryVariant2FragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<GameLibraryItemListProvider> gameLibraryItemListProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // This overload accepts javax.inject providers. Providers.asDaggerProvider adapts each one to
    // a dagger.internal.Provider so they match the field types the constructor expects.
    return new GameLibraryVariant2FragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(gameLibraryItemListProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider));
  }

  public static GameLibraryVariant2FragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<GameLibraryItemListProvider> gameLibraryItemListProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new GameLibraryVariant2FragmentViewModel_Factory(analyticsProvider, gameLibraryItemListProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Static entry point that can be called without a factory instance. The argument order must
   * match the view model constructor exactly.
   */
  public static GameLibraryVariant2FragmentViewModel newInstance(Analytics analytics,
      GameLibraryItemListProvider gameLibraryItemListProvider,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new GameLibraryVariant2FragmentViewModel(analytics, gameLibraryItemListProvider, featureAccessCoordinator);
  }
}
