/*
 * Supplies LevelSelectorFragmentViewModel objects to Dagger. Five Providers are held: the Lines3
 * level provider, the local database, the Lines3 coordinator, analytics and the feature-access
 * coordinator. Each get() resolves all five and passes them through newInstance, which calls the
 * view model's constructor, so every call yields a new view model. The Hilt view-model map,
 * registered by the module in the same package, is what ties this factory to the ViewModel key.
 */
package com.oblatro.lines.lines3.levelselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.lines3.Lines3Coordinator;
import com.oblatro.lines.lines3.level.Lines3LevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  /**
   * Holds a Provider of Lines3LevelProvider, not a level object; the name lacks the Provider
   * suffix the other fields use.
   */
  private final Provider<Lines3LevelProvider> levelProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Lines3Coordinator> lines3CoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * Only stores the five Providers; no dependency is resolved at this point.
   */
  public LevelSelectorFragmentViewModel_Factory(Provider<Lines3LevelProvider> levelProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<Lines3Coordinator> lines3CoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.levelProvider = levelProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.lines3CoordinatorProvider = lines3CoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // Resolution order follows the constructor's parameters: level provider, database, Lines3
    // coordinator, analytics, feature-access coordinator. A Provider that throws stops
    // construction before the view model exists.
    return newInstance(levelProvider.get(), localDatabaseProvider.get(), lines3CoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Static entry point that wraps the five Providers in a new factory; equivalent to calling the
   * constructor.
   */
  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<Lines3LevelProvider> levelProvider, Provider<LocalDatabase> localDatabaseProvider,
      Provider<Lines3Coordinator> lines3CoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new LevelSelectorFragmentViewModel_Factory(levelProvider, localDatabaseProvider, lines3CoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Builds the view model from already-resolved values; used by get() and usable wherever the
   * dependencies are already in hand.
   */
  public static LevelSelectorFragmentViewModel newInstance(Lines3LevelProvider levelProvider,
      LocalDatabase localDatabase, Lines3Coordinator lines3Coordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new LevelSelectorFragmentViewModel(levelProvider, localDatabase, lines3Coordinator, analytics, featureAccessCoordinator);
  }
}
