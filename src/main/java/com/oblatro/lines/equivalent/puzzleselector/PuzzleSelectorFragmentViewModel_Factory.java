/*
 * Builds PuzzleSelectorFragmentViewModel instances for Dagger from five held providers. Each get()
 * call pulls one value from every provider and hands them, in a fixed order, to the view model's
 * constructor through newInstance. create wraps the same five providers in a new factory.
 * newInstance lets a caller that already holds the dependencies skip the providers entirely.
 */
package com.oblatro.lines.equivalent.puzzleselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.equivalent.EquivalentCoordinator;
import com.oblatro.lines.equivalent.database.EquivalentDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSelectorFragmentViewModel_Factory implements Factory<PuzzleSelectorFragmentViewModel> {
  /**
   * Providers are stored rather than resolved, so no dependency is looked up until get() runs;
   * whether a lookup yields a shared or a new object is up to each provider's own binding.
   */
  private final Provider<EquivalentDatabase> equivalentDatabaseProvider;

  private final Provider<EquivalentCoordinator> equivalentCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PuzzleSelectorFragmentViewModel_Factory(
      Provider<EquivalentDatabase> equivalentDatabaseProvider,
      Provider<EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // The constructor only stores the five providers and calls none of them, so building the
    // factory resolves nothing.
    this.equivalentDatabaseProvider = equivalentDatabaseProvider;
    this.equivalentCoordinatorProvider = equivalentCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PuzzleSelectorFragmentViewModel get() {
    // Argument order must match newInstance's parameter order, which mirrors the view model
    // constructor; Java evaluates the five get() calls left to right, database first and feature
    // access last.
    return newInstance(equivalentDatabaseProvider.get(), equivalentCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Static route to the same constructor, taking the providers in the same order and storing them
   * as given.
   */
  public static PuzzleSelectorFragmentViewModel_Factory create(
      Provider<EquivalentDatabase> equivalentDatabaseProvider,
      Provider<EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PuzzleSelectorFragmentViewModel_Factory(equivalentDatabaseProvider, equivalentCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  public static PuzzleSelectorFragmentViewModel newInstance(
      EquivalentDatabase equivalentDatabase, EquivalentCoordinator equivalentCoordinator,
      CoinsCoordinator coinsCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    // get() delegates here, so the view model is constructed in one place whether its dependencies
    // come from providers or directly from a caller.
    return new PuzzleSelectorFragmentViewModel(equivalentDatabase, equivalentCoordinator, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
