/*
 * Supplies a GameCoordinator by handing a GameCoordinatorFactory, fetched from the stored provider
 * on each get, to provideGameCoordinator on MazeManDaggerModule.INSTANCE.
 */
package com.oblatro.lines.game.mazeman;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MazeManDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public MazeManDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static MazeManDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new MazeManDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // A null result from the module method is turned into a NullPointerException here rather than
    // being returned to whatever asked for the coordinator.
    return Preconditions.checkNotNullFromProvides(MazeManDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
