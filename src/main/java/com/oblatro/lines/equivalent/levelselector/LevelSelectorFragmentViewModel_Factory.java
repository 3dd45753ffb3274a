/*
 * Supplies LevelSelectorFragmentViewModel to Dagger from five dependencies: the level provider,
 * the database, the Equivalent coordinator, analytics and the feature access coordinator. The
 * constructor and create() only store one provider per dependency. Each get() resolves all five
 * and hands them to newInstance, which calls the view model constructor. No instance is kept, so
 * each get() yields a new view model.
 */
package com.oblatro.lines.equivalent.levelselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.equivalent.EquivalentCoordinator;
import com.oblatro.lines.equivalent.database.EquivalentDatabase;
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  private final Provider<EquivalentLevelProvider> levelProvider;

  private final Provider<EquivalentDatabase> equivalentDatabaseProvider;

  private final Provider<EquivalentCoordinator> equivalentCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public LevelSelectorFragmentViewModel_Factory(Provider<EquivalentLevelProvider> levelProvider,
      Provider<EquivalentDatabase> equivalentDatabaseProvider,
      Provider<EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.levelProvider = levelProvider;
    this.equivalentDatabaseProvider = equivalentDatabaseProvider;
    this.equivalentCoordinatorProvider = equivalentCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // Java evaluates arguments left to right, so the level provider is fetched first and the
    // feature access coordinator last. If any provider throws, the later ones are not asked and no
    // view model is built.
    return newInstance(levelProvider.get(), equivalentDatabaseProvider.get(), equivalentCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * create() returns a new factory on each call and only wraps the five providers. No dependency
   * is resolved until get() runs.
   */
  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<EquivalentLevelProvider> levelProvider,
      Provider<EquivalentDatabase> equivalentDatabaseProvider,
      Provider<EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new LevelSelectorFragmentViewModel_Factory(levelProvider, equivalentDatabaseProvider, equivalentCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * newInstance builds the view model from instances that are already resolved. Its parameters are
   * positional and must follow the order of the view model constructor.
   */
  public static LevelSelectorFragmentViewModel newInstance(EquivalentLevelProvider levelProvider,
      EquivalentDatabase equivalentDatabase, EquivalentCoordinator equivalentCoordinator,
      Analytics analytics, FeatureAccessCoordinator featureAccessCoordinator) {
    return new LevelSelectorFragmentViewModel(levelProvider, equivalentDatabase, equivalentCoordinator, analytics, featureAccessCoordinator);
  }
}
