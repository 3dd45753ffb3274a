/*
 * Builds PuzzleLocker objects by pulling nine collaborators from Provider objects: four databases,
 * four level providers and one catalog provider. A caller makes the factory with create or the
 * constructor and then calls get whenever a PuzzleLocker is needed. get asks each provider for a
 * value and hands the nine results to newInstance, which calls the PuzzleLocker constructor.
 * newInstance can also be called directly with ready objects, which skips the providers. The
 * factory keeps no state beyond the providers it was given.
 */
package com.oblatro.lines;

import com.oblatro.lines.calculation.database.CalculationDatabase;
import com.oblatro.lines.calculation.level.CalculationLevelProvider;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider;
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase;
import com.oblatro.lines.equivalent.database.EquivalentDatabase;
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider;
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider;
import com.oblatro.lines.sequence.level.SequenceLevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PuzzleLocker_Factory implements Factory<PuzzleLocker> {
  // Each provider field is final and set once by the constructor; no provider is called before
  // get, so building the factory creates none of the dependencies.
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<EquivalentDatabase> equivalentDatabaseProvider;

  private final Provider<CalculationDatabase> calculationDatabaseProvider;

  private final Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider;

  private final Provider<MemoryEclipseLevelProvider> memoryEclipseLevelProvider;

  private final Provider<SequenceLevelProvider> sequenceLevelProvider;

  private final Provider<EquivalentLevelProvider> equivalentLevelProvider;

  private final Provider<CalculationLevelProvider> calculationLevelProvider;

  private final Provider<DrawingCalculationCatalogProvider> drawingCalculationCatalogProvider;

  // Stores the providers as given, without calling them or checking them for null; a null provider
  // would only fail later, when get dereferences it.
  public PuzzleLocker_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<EquivalentDatabase> equivalentDatabaseProvider,
      Provider<CalculationDatabase> calculationDatabaseProvider,
      Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider,
      Provider<MemoryEclipseLevelProvider> memoryEclipseLevelProvider,
      Provider<SequenceLevelProvider> sequenceLevelProvider,
      Provider<EquivalentLevelProvider> equivalentLevelProvider,
      Provider<CalculationLevelProvider> calculationLevelProvider,
      Provider<DrawingCalculationCatalogProvider> drawingCalculationCatalogProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.equivalentDatabaseProvider = equivalentDatabaseProvider;
    this.calculationDatabaseProvider = calculationDatabaseProvider;
    this.drawingCalculationDatabaseProvider = drawingCalculationDatabaseProvider;
    this.memoryEclipseLevelProvider = memoryEclipseLevelProvider;
    this.sequenceLevelProvider = sequenceLevelProvider;
    this.equivalentLevelProvider = equivalentLevelProvider;
    this.calculationLevelProvider = calculationLevelProvider;
    this.drawingCalculationCatalogProvider = drawingCalculationCatalogProvider;
  }

  @Override
  public PuzzleLocker get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order on
    // every call, local database first and catalog provider last; if one throws, the later ones
    // are not asked and no PuzzleLocker is built. Whether repeated calls share objects depends on
    // each provider, not on this method.
    return newInstance(localDatabaseProvider.get(), equivalentDatabaseProvider.get(), calculationDatabaseProvider.get(), drawingCalculationDatabaseProvider.get(), memoryEclipseLevelProvider.get(), sequenceLevelProvider.get(), equivalentLevelProvider.get(), calculationLevelProvider.get(), drawingCalculationCatalogProvider.get());
  }

  // Equivalent to calling the constructor; the argument order here has to match it.
  public static PuzzleLocker_Factory create(Provider<LocalDatabase> localDatabaseProvider,
      Provider<EquivalentDatabase> equivalentDatabaseProvider,
      Provider<CalculationDatabase> calculationDatabaseProvider,
      Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider,
      Provider<MemoryEclipseLevelProvider> memoryEclipseLevelProvider,
      Provider<SequenceLevelProvider> sequenceLevelProvider,
      Provider<EquivalentLevelProvider> equivalentLevelProvider,
      Provider<CalculationLevelProvider> calculationLevelProvider,
      Provider<DrawingCalculationCatalogProvider> drawingCalculationCatalogProvider) {
    return new PuzzleLocker_Factory(localDatabaseProvider, equivalentDatabaseProvider, calculationDatabaseProvider, drawingCalculationDatabaseProvider, memoryEclipseLevelProvider, sequenceLevelProvider, equivalentLevelProvider, calculationLevelProvider, drawingCalculationCatalogProvider);
  }

  // Passes its arguments to the PuzzleLocker constructor in the same order, so any change to that
  // constructor's parameters has to be carried into get, create and this method.
  public static PuzzleLocker newInstance(LocalDatabase localDatabase,
      EquivalentDatabase equivalentDatabase, CalculationDatabase calculationDatabase,
      DrawingCalculationDatabase drawingCalculationDatabase,
      MemoryEclipseLevelProvider memoryEclipseLevelProvider,
      SequenceLevelProvider sequenceLevelProvider,
      EquivalentLevelProvider equivalentLevelProvider,
      CalculationLevelProvider calculationLevelProvider,
      DrawingCalculationCatalogProvider drawingCalculationCatalogProvider) {
    return new PuzzleLocker(localDatabase, equivalentDatabase, calculationDatabase, drawingCalculationDatabase, memoryEclipseLevelProvider, sequenceLevelProvider, equivalentLevelProvider, calculationLevelProvider, drawingCalculationCatalogProvider);
  }
}
