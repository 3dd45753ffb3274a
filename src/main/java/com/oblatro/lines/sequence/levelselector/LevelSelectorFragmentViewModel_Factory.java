/*
 * Builds LevelSelectorFragmentViewModel instances for Dagger from five providers: the sequence
 * level provider, the local database, the sequence coordinator, analytics and the feature-access
 * coordinator. The factory holds only providers, so building it through create() or the
 * constructor resolves nothing. The view model and its dependencies are obtained only when get()
 * runs.
 */
package com.oblatro.lines.sequence.levelselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.sequence.SequenceCoordinator;
import com.oblatro.lines.sequence.level.SequenceLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  /**
   * Field order mirrors the view model constructor's parameter order, which get() and newInstance
   * follow. A change to that constructor has to be carried through the fields, the constructor,
   * create() and newInstance together.
   */
  private final Provider<SequenceLevelProvider> levelProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<SequenceCoordinator> sequenceCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public LevelSelectorFragmentViewModel_Factory(Provider<SequenceLevelProvider> levelProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<SequenceCoordinator> sequenceCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.levelProvider = levelProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.sequenceCoordinatorProvider = sequenceCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // Each call resolves the five providers in order and constructs a new view model. The result
    // is not cached.
    return newInstance(levelProvider.get(), localDatabaseProvider.get(), sequenceCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<SequenceLevelProvider> levelProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<SequenceCoordinator> sequenceCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new LevelSelectorFragmentViewModel_Factory(levelProvider, localDatabaseProvider, sequenceCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Takes already-resolved dependencies, in the same order as the providers, for callers that
   * build the view model without Dagger.
   */
  public static LevelSelectorFragmentViewModel newInstance(SequenceLevelProvider levelProvider,
      LocalDatabase localDatabase, SequenceCoordinator sequenceCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new LevelSelectorFragmentViewModel(levelProvider, localDatabase, sequenceCoordinator, analytics, featureAccessCoordinator);
  }
}
