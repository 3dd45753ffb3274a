/*
 * Produces LevelSelectorFragmentViewModel instances from five providers covering the catalog,
 * database, coordinator, analytics and feature access. The constructor or create only stores the
 * providers. Each get resolves all five and passes them to newInstance, which calls the view model
 * constructor. Because get runs every time, each call yields a new view model built from whatever
 * the providers return then.
 */
package com.oblatro.lines.drawingcalculation.levelselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator;
import com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider;
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  /**
   * No dependency is fetched until get runs.
   */
  private final Provider<DrawingCalculationCatalogProvider> catalogProvider;

  private final Provider<DrawingCalculationDatabase> databaseProvider;

  private final Provider<DrawingCalculationCoordinator> coordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public LevelSelectorFragmentViewModel_Factory(
      Provider<DrawingCalculationCatalogProvider> catalogProvider,
      Provider<DrawingCalculationDatabase> databaseProvider,
      Provider<DrawingCalculationCoordinator> coordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.catalogProvider = catalogProvider;
    this.databaseProvider = databaseProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // The order of arguments must match newInstance's parameter order. Swapping two of the same
    // type would compile, but would wire the wrong objects.
    return newInstance(catalogProvider.get(), databaseProvider.get(), coordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<DrawingCalculationCatalogProvider> catalogProvider,
      Provider<DrawingCalculationDatabase> databaseProvider,
      Provider<DrawingCalculationCoordinator> coordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new LevelSelectorFragmentViewModel_Factory(catalogProvider, databaseProvider, coordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Direct path when the dependencies are already at hand, skipping providers.
   */
  public static LevelSelectorFragmentViewModel newInstance(
      DrawingCalculationCatalogProvider catalogProvider, DrawingCalculationDatabase database,
      DrawingCalculationCoordinator coordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new LevelSelectorFragmentViewModel(catalogProvider, database, coordinator, analytics, featureAccessCoordinator);
  }
}
