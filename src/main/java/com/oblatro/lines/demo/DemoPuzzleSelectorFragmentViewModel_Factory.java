/*
 * Builds DemoPuzzleSelectorFragmentViewModel instances for Dagger. The four providers are stored
 * at construction, and each get() call pulls a value from every provider and hands them, in a
 * fixed order, to the view model constructor through newInstance.
 */
package com.oblatro.lines.demo;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameType;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DemoPuzzleSelectorFragmentViewModel_Factory implements Factory<DemoPuzzleSelectorFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  /**
   * Supplies the map from GameType to DemoContentProvider. The map is fetched from this provider
   * on each get() and is never held by the factory.
   */
  private final Provider<Map<GameType, DemoContentProvider>> demoContentProvidersProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public DemoPuzzleSelectorFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Map<GameType, DemoContentProvider>> demoContentProvidersProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.demoContentProvidersProvider = demoContentProvidersProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public DemoPuzzleSelectorFragmentViewModel get() {
    // Every call asks each provider again, so whether dependencies are shared or new for each view
    // model depends on how those providers are scoped.
    return newInstance(analyticsProvider.get(), coinsCoordinatorProvider.get(), demoContentProvidersProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Wraps the four providers without calling any of them, so nothing is resolved until get() runs.
   */
  public static DemoPuzzleSelectorFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Map<GameType, DemoContentProvider>> demoContentProvidersProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new DemoPuzzleSelectorFragmentViewModel_Factory(analyticsProvider, coinsCoordinatorProvider, demoContentProvidersProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Constructs the view model from values that are already resolved. The argument order must match
   * the view model constructor: analytics, coins coordinator, content map, then feature access
   * coordinator.
   */
  public static DemoPuzzleSelectorFragmentViewModel newInstance(Analytics analytics,
      CoinsCoordinator coinsCoordinator, Map<GameType, DemoContentProvider> demoContentProviders,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new DemoPuzzleSelectorFragmentViewModel(analytics, coinsCoordinator, demoContentProviders, featureAccessCoordinator);
  }
}
