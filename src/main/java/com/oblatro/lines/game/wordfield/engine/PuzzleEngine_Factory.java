/*
 * Dagger factory producing a PuzzleEngine whose only dependency, a VibrateCoordinator, is taken
 * from a provider each time get() runs.
 */
package com.oblatro.lines.game.wordfield.engine;

import com.oblatro.lines.utils.android.VibrateCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PuzzleEngine_Factory implements Factory<PuzzleEngine> {
  private final Provider<VibrateCoordinator> vibrateCoordinatorProvider;

  public PuzzleEngine_Factory(Provider<VibrateCoordinator> vibrateCoordinatorProvider) {
    this.vibrateCoordinatorProvider = vibrateCoordinatorProvider;
  }

  @Override
  public PuzzleEngine get() {
    // Nothing is cached here: every get() calls the constructor again, so two calls give two
    // distinct engines.
    return newInstance(vibrateCoordinatorProvider.get());
  }

  public static PuzzleEngine_Factory create(
      javax.inject.Provider<VibrateCoordinator> vibrateCoordinatorProvider) {
    return new PuzzleEngine_Factory(Providers.asDaggerProvider(vibrateCoordinatorProvider));
  }

  public static PuzzleEngine_Factory create(
      Provider<VibrateCoordinator> vibrateCoordinatorProvider) {
    return new PuzzleEngine_Factory(vibrateCoordinatorProvider);
  }

  /**
   * Static path that bypasses providers, for callers already holding a VibrateCoordinator.
   */
  public static PuzzleEngine newInstance(VibrateCoordinator vibrateCoordinator) {
    return new PuzzleEngine(vibrateCoordinator);
  }
}
