/*
 * Supplies PuzzleSelectorFragmentViewModel instances to the Dagger graph from five providers: a
 * LocalDatabase, a MemoryEclipseCoordinator, a CoinsCoordinator, Analytics and a
 * FeatureAccessCoordinator. create stores the providers in a new factory. get pulls one value from
 * each provider and passes them to newInstance, which calls the view model constructor. Nothing is
 * cached here, so each get call produces a separate view model, and whether dependencies are
 * shared between view models depends only on how the supplied providers are scoped.
 */
package com.oblatro.lines.memory_eclipse.puzzleselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSelectorFragmentViewModel_Factory implements Factory<PuzzleSelectorFragmentViewModel> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PuzzleSelectorFragmentViewModel_Factory(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.memoryEclipseCoordinatorProvider = memoryEclipseCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PuzzleSelectorFragmentViewModel get() {
    // Every provider is asked again on each call, in constructor-parameter order, so an unscoped
    // dependency is built anew for every view model.
    return newInstance(localDatabaseProvider.get(), memoryEclipseCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Only stores the providers and queries none of them, so building the dependencies waits until
   * get is called.
   */
  public static PuzzleSelectorFragmentViewModel_Factory create(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PuzzleSelectorFragmentViewModel_Factory(localDatabaseProvider, memoryEclipseCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies skip the providers; the argument order
   * must keep matching the view model constructor.
   */
  public static PuzzleSelectorFragmentViewModel newInstance(LocalDatabase localDatabase,
      MemoryEclipseCoordinator coordinator, CoinsCoordinator coinsCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new PuzzleSelectorFragmentViewModel(localDatabase, coordinator, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
