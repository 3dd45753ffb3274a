/*
 * Produces a GameCoordinator by passing a GameCoordinatorFactory to FakeFaceDaggerModule.INSTANCE.
 * The module's result must be non-null.
 */
package com.oblatro.lines.game.fakeface;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FakeFaceDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public FakeFaceDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    // Reads the factory provider again on every call, so any caching depends on how that provider
    // is bound.
    return provideGameCoordinator(factoryProvider.get());
  }

  public static FakeFaceDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new FakeFaceDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // A null coordinator from the module causes a NullPointerException here, rather than later at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(FakeFaceDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
