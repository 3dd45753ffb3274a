/*
 * Creates LevelSelectorFragmentViewModel instances from five dependencies: the level provider,
 * local database, classic-lines coordinator, analytics and feature-access coordinator. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * pulls one value from each stored provider and forwards them through newInstance. newInstance can
 * also be called with ready values, which skips the providers entirely.
 */
package com.oblatro.lines.classic.levelselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.classic.ClassicLinesCoordinator;
import com.oblatro.lines.classic.level.ClassicLinesLevelProvider;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  /**
   * Named levelsProvider rather than after its type; it feeds the levels parameter of the view
   * model's constructor.
   */
  private final Provider<ClassicLinesLevelProvider> levelsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public LevelSelectorFragmentViewModel_Factory(
      Provider<ClassicLinesLevelProvider> levelsProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.levelsProvider = levelsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.classicLinesCoordinatorProvider = classicLinesCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // A new view model is built on every call. get() holds no cache, so keeping one instance per
    // screen is up to whoever calls it.
    return newInstance(levelsProvider.get(), localDatabaseProvider.get(), classicLinesCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<ClassicLinesLevelProvider> levelsProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // Gives the same result as the public constructor, offered as a static entry point.
    return new LevelSelectorFragmentViewModel_Factory(levelsProvider, localDatabaseProvider, classicLinesCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  public static LevelSelectorFragmentViewModel newInstance(ClassicLinesLevelProvider levels,
      LocalDatabase localDatabase, ClassicLinesCoordinator classicLinesCoordinator,
      Analytics analytics, FeatureAccessCoordinator featureAccessCoordinator) {
    // Passes the arguments straight through, with no null checks.
    return new LevelSelectorFragmentViewModel(levels, localDatabase, classicLinesCoordinator, analytics, featureAccessCoordinator);
  }
}
