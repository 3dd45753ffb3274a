/*
 * Constructs LevelSelectorFragmentViewModel from five dependencies: the level provider, the local
 * database, the game coordinator, analytics and the feature access coordinator. Each is held as a
 * Provider and resolved only when get() runs, so building this factory never touches the database
 * or the other services. Both get() and outside callers reach the view model constructor through
 * newInstance, which keeps the argument order in one place. create is a plain static wrapper
 * around the constructor.
 */
package com.oblatro.lines.memory_eclipse.levelselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator;
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  /**
   * Field order mirrors the view model constructor's parameters, and newInstance relies on that
   * same order.
   */
  private final Provider<MemoryEclipseLevelProvider> levelProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public LevelSelectorFragmentViewModel_Factory(
      Provider<MemoryEclipseLevelProvider> levelProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.levelProvider = levelProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.memoryEclipseCoordinatorProvider = memoryEclipseCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // The five providers are read left to right on each call, and every call produces a distinct
    // view model, so reusing one instance has to happen in the caller, not here.
    return newInstance(levelProvider.get(), localDatabaseProvider.get(), memoryEclipseCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<MemoryEclipseLevelProvider> levelProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new LevelSelectorFragmentViewModel_Factory(levelProvider, localDatabaseProvider, memoryEclipseCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Usable directly when the dependencies are already in hand, bypassing the providers.
   */
  public static LevelSelectorFragmentViewModel newInstance(MemoryEclipseLevelProvider levelProvider,
      LocalDatabase localDatabase, MemoryEclipseCoordinator memoryEclipseCoordinator,
      Analytics analytics, FeatureAccessCoordinator featureAccessCoordinator) {
    return new LevelSelectorFragmentViewModel(levelProvider, localDatabase, memoryEclipseCoordinator, analytics, featureAccessCoordinator);
  }
}
