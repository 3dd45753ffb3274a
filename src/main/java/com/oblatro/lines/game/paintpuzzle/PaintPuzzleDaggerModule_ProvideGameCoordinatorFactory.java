/*
 * Dagger factory for the paint puzzle GameCoordinator: get takes a GameCoordinatorFactory from its
 * provider and lets the module's provideGameCoordinator build the coordinator from it.
 */
package com.oblatro.lines.game.paintpuzzle;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaintPuzzleDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public PaintPuzzleDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static PaintPuzzleDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new PaintPuzzleDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  /**
   * Static entry for callers that already hold a factory; it skips the Provider but keeps the null
   * check.
   */
  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // A null result from the module is rejected with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(PaintPuzzleDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
