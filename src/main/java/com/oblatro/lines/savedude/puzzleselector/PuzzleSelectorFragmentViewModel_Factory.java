/*
 * Builds PuzzleSelectorFragmentViewModel instances for Dagger from five providers: the save-dude
 * database, the save-dude coordinator, coins, analytics and feature access. The constructor only
 * stores the providers. Each get() pulls one value from each provider and passes them through
 * newInstance to the view model's constructor. create() is the static entry point the injection
 * graph uses to build this factory. The factory keeps no view model of its own, so whether two
 * view models share a database or coordinator depends only on how each provider is scoped.
 */
package com.oblatro.lines.savedude.puzzleselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.savedude.SaveDudeCoordinator;
import com.oblatro.lines.savedude.database.SaveDudeDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSelectorFragmentViewModel_Factory implements Factory<PuzzleSelectorFragmentViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<SaveDudeDatabase> saveDudeDatabaseProvider;

  private final Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PuzzleSelectorFragmentViewModel_Factory(
      Provider<SaveDudeDatabase> saveDudeDatabaseProvider,
      Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.saveDudeDatabaseProvider = saveDudeDatabaseProvider;
    this.saveDudeCoordinatorProvider = saveDudeCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PuzzleSelectorFragmentViewModel get() {
    // Each call builds a new view model and asks every provider again, left to right, so a
    // provider that throws stops construction before the constructor runs.
    return newInstance(saveDudeDatabaseProvider.get(), saveDudeCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static PuzzleSelectorFragmentViewModel_Factory create(
      Provider<SaveDudeDatabase> saveDudeDatabaseProvider,
      Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PuzzleSelectorFragmentViewModel_Factory(saveDudeDatabaseProvider, saveDudeCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Kept apart from get() so the same construction can run with dependencies that are already
   * resolved, bypassing the providers.
   */
  public static PuzzleSelectorFragmentViewModel newInstance(SaveDudeDatabase saveDudeDatabase,
      SaveDudeCoordinator saveDudeCoordinator, CoinsCoordinator coinsCoordinator,
      Analytics analytics, FeatureAccessCoordinator featureAccessCoordinator) {
    return new PuzzleSelectorFragmentViewModel(saveDudeDatabase, saveDudeCoordinator, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
