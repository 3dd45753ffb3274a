/*
 * Produces LevelSelectorFragmentViewModel objects from five dependencies: the level provider, the
 * calculation database, the calculation coordinator, analytics and the feature access coordinator.
 * The constructor and create() only store providers, and get() resolves them and passes the five
 * results to newInstance. That static method calls the view model constructor and can also be used
 * directly when the dependencies are already at hand. Each get() call yields a new view model.
 */
package com.oblatro.lines.calculation.levelselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.calculation.CalculationCoordinator;
import com.oblatro.lines.calculation.database.CalculationDatabase;
import com.oblatro.lines.calculation.level.CalculationLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  /**
   * The five provider fields are set once in the constructor and read only by get().
   */
  private final Provider<CalculationLevelProvider> levelProvider;

  private final Provider<CalculationDatabase> calculationDatabaseProvider;

  private final Provider<CalculationCoordinator> calculationCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public LevelSelectorFragmentViewModel_Factory(Provider<CalculationLevelProvider> levelProvider,
      Provider<CalculationDatabase> calculationDatabaseProvider,
      Provider<CalculationCoordinator> calculationCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.levelProvider = levelProvider;
    this.calculationDatabaseProvider = calculationDatabaseProvider;
    this.calculationCoordinatorProvider = calculationCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // Each provider is asked once per call, left to right, in the order the view model constructor
    // declares its parameters.
    return newInstance(levelProvider.get(), calculationDatabaseProvider.get(), calculationCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<CalculationLevelProvider> levelProvider,
      Provider<CalculationDatabase> calculationDatabaseProvider,
      Provider<CalculationCoordinator> calculationCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // Static entry point equivalent to the constructor, with the same parameter order.
    return new LevelSelectorFragmentViewModel_Factory(levelProvider, calculationDatabaseProvider, calculationCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  public static LevelSelectorFragmentViewModel newInstance(CalculationLevelProvider levelProvider,
      CalculationDatabase calculationDatabase,
      CalculationCoordinator calculationCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    // The arguments pass through unchanged, so any shared instance the caller supplies ends up
    // inside the view model.
    return new LevelSelectorFragmentViewModel(levelProvider, calculationDatabase, calculationCoordinator, analytics, featureAccessCoordinator);
  }
}
