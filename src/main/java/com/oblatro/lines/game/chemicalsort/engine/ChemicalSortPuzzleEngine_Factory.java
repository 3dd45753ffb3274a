/*
 * Creates ChemicalSortPuzzleEngine instances for Dagger. The factory holds a provider of
 * VibrateCoordinator, and each get() call pulls a coordinator from it and passes it to
 * newInstance. newInstance calls the constructor, so every get() call builds a separate engine.
 * The javax create overload wraps its provider with Providers.asDaggerProvider, while the other
 * overload passes its provider through unchanged.
 */
package com.oblatro.lines.game.chemicalsort.engine;

import com.oblatro.lines.utils.android.VibrateCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChemicalSortPuzzleEngine_Factory implements Factory<ChemicalSortPuzzleEngine> {
  private final Provider<VibrateCoordinator> vibrateCoordinatorProvider;

  public ChemicalSortPuzzleEngine_Factory(
      Provider<VibrateCoordinator> vibrateCoordinatorProvider) {
    this.vibrateCoordinatorProvider = vibrateCoordinatorProvider;
  }

  @Override
  public ChemicalSortPuzzleEngine get() {
    return newInstance(vibrateCoordinatorProvider.get());
  }

  public static ChemicalSortPuzzleEngine_Factory create(
      javax.inject.Provider<VibrateCoordinator> vibrateCoordinatorProvider) {
    return new ChemicalSortPuzzleEngine_Factory(Providers.asDaggerProvider(vibrateCoordinatorProvider));
  }

  public static ChemicalSortPuzzleEngine_Factory create(
      Provider<VibrateCoordinator> vibrateCoordinatorProvider) {
    return new ChemicalSortPuzzleEngine_Factory(vibrateCoordinatorProvider);
  }

  public static ChemicalSortPuzzleEngine newInstance(VibrateCoordinator vibrateCoordinator) {
    return new ChemicalSortPuzzleEngine(vibrateCoordinator);
  }
}
