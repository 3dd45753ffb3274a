/*
 * Builds PuzzleSelectorFragmentViewModel instances for Dagger. The constructor only stores five
 * providers. Each get() call pulls one value from every provider in a fixed order and passes them
 * to newInstance, which calls the view model constructor. create() wraps the providers without
 * calling any of them, so no dependency is resolved until get() runs.
 */
package com.oblatro.lines.calculation.puzzleselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.calculation.CalculationCoordinator;
import com.oblatro.lines.calculation.database.CalculationDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSelectorFragmentViewModel_Factory implements Factory<PuzzleSelectorFragmentViewModel> {
  /**
   * Each provider is read only inside get(). Whether repeated get() calls return the same database
   * or coordinator depends on each provider's own scoping, not on this class.
   */
  private final Provider<CalculationDatabase> calculationDatabaseProvider;

  private final Provider<CalculationCoordinator> calculationCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PuzzleSelectorFragmentViewModel_Factory(
      Provider<CalculationDatabase> calculationDatabaseProvider,
      Provider<CalculationCoordinator> calculationCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.calculationDatabaseProvider = calculationDatabaseProvider;
    this.calculationCoordinatorProvider = calculationCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PuzzleSelectorFragmentViewModel get() {
    // The argument order must match newInstance and the view model constructor: database,
    // calculation coordinator, coins coordinator, analytics, then feature access. A new view model
    // is built on every call, and nothing is cached here.
    return newInstance(calculationDatabaseProvider.get(), calculationCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static PuzzleSelectorFragmentViewModel_Factory create(
      Provider<CalculationDatabase> calculationDatabaseProvider,
      Provider<CalculationCoordinator> calculationCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PuzzleSelectorFragmentViewModel_Factory(calculationDatabaseProvider, calculationCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the view model directly, without
   * going through providers.
   */
  public static PuzzleSelectorFragmentViewModel newInstance(
      CalculationDatabase calculationDatabase, CalculationCoordinator calculationCoordinator,
      CoinsCoordinator coinsCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new PuzzleSelectorFragmentViewModel(calculationDatabase, calculationCoordinator, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
