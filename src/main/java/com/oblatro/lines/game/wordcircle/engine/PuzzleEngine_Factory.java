/*
 * Builds PuzzleEngine objects for Dagger from a VibrateCoordinator provider. get fetches a
 * coordinator on each call and hands it to newInstance, which calls the constructor directly, so
 * every get yields a new engine. The create overload taking a javax.inject provider wraps it with
 * Providers.asDaggerProvider, while the other stores the given provider as it is.
 */
package com.oblatro.lines.game.wordcircle.engine;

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

  public static PuzzleEngine newInstance(VibrateCoordinator vibrateCoordinator) {
    return new PuzzleEngine(vibrateCoordinator);
  }
}
