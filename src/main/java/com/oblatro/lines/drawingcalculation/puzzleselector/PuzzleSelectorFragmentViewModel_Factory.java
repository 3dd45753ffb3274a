/*
 * Builds PuzzleSelectorFragmentViewModel objects for Dagger from five Providers, one per
 * constructor argument. The constructor stores the providers, and get() resolves all five and
 * passes them to newInstance. newInstance forwards the values, in the same order, to the view
 * model constructor. create() offers a static way to wrap providers in a new factory.
 */
package com.oblatro.lines.drawingcalculation.puzzleselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator;
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSelectorFragmentViewModel_Factory implements Factory<PuzzleSelectorFragmentViewModel> {
  private final Provider<DrawingCalculationDatabase> databaseProvider;

  private final Provider<DrawingCalculationCoordinator> coordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * Stores the providers without calling them, so the database and coordinators are not requested
   * when the factory is built.
   */
  public PuzzleSelectorFragmentViewModel_Factory(
      Provider<DrawingCalculationDatabase> databaseProvider,
      Provider<DrawingCalculationCoordinator> coordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.databaseProvider = databaseProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PuzzleSelectorFragmentViewModel get() {
    // The providers are called left to right: database, coordinator, coins, analytics, feature
    // access. A new view model is returned on every call.
    return newInstance(databaseProvider.get(), coordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Returns a new factory each time, and nothing is cached between calls.
   */
  public static PuzzleSelectorFragmentViewModel_Factory create(
      Provider<DrawingCalculationDatabase> databaseProvider,
      Provider<DrawingCalculationCoordinator> coordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PuzzleSelectorFragmentViewModel_Factory(databaseProvider, coordinatorProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * The parameter order must match the PuzzleSelectorFragmentViewModel constructor. The five types
   * are distinct, so a reordering mistake is a compile error.
   */
  public static PuzzleSelectorFragmentViewModel newInstance(DrawingCalculationDatabase database,
      DrawingCalculationCoordinator coordinator, CoinsCoordinator coinsCoordinator,
      Analytics analytics, FeatureAccessCoordinator featureAccessCoordinator) {
    return new PuzzleSelectorFragmentViewModel(database, coordinator, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
