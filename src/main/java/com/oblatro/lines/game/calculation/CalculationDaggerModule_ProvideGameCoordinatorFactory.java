/*
 * Adapts CalculationDaggerModule.provideGameCoordinator to the Provider interface. Each get
 * resolves a GameCoordinatorFactory from the stored provider and passes it to the module
 * singleton, whose result is returned as a GameCoordinator. The static methods expose the same
 * steps without an instance.
 */
package com.oblatro.lines.game.calculation;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalculationDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public CalculationDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static CalculationDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new CalculationDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // A null result from the module method is turned into a NullPointerException here rather than
    // handed on.
    return Preconditions.checkNotNullFromProvides(CalculationDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
