/*
 * Builds a LevelSelectorFragmentViewModel from five dependencies, each held as a provider. The
 * constructor only stores the providers and resolves nothing. get() asks each provider once, in
 * the order level provider, database, lines2 coordinator, analytics, feature access, and passes
 * the values to newInstance, which calls the view model constructor. create is a static route to
 * the same constructor, and newInstance lets a caller build the view model from plain values
 * without any providers.
 */
package com.oblatro.lines.lines2.levelselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.lines2.Lines2Coordinator;
import com.oblatro.lines.lines2.level.Lines2LevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  private final Provider<Lines2LevelProvider> levelProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Lines2Coordinator> lines2CoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public LevelSelectorFragmentViewModel_Factory(Provider<Lines2LevelProvider> levelProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.levelProvider = levelProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.lines2CoordinatorProvider = lines2CoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  /**
   * Each call builds a new view model. Java evaluates arguments left to right, so the providers
   * are asked in field order. If any provider throws, construction stops and the providers after
   * it are never asked.
   */
  @Override
  public LevelSelectorFragmentViewModel get() {
    return newInstance(levelProvider.get(), localDatabaseProvider.get(), lines2CoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<Lines2LevelProvider> levelProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new LevelSelectorFragmentViewModel_Factory(levelProvider, localDatabaseProvider, lines2CoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Argument order must match the view model constructor exactly. Adding a dependency there means
   * adding it here, in get(), in create and in the constructor, at the same position.
   */
  public static LevelSelectorFragmentViewModel newInstance(Lines2LevelProvider levelProvider,
      LocalDatabase localDatabase, Lines2Coordinator lines2Coordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new LevelSelectorFragmentViewModel(levelProvider, localDatabase, lines2Coordinator, analytics, featureAccessCoordinator);
  }
}
