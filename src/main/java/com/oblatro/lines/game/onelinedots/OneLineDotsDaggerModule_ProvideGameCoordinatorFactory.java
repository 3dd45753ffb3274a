/*
 * Supplies the GameCoordinator for one-line-dots. get() obtains a GameCoordinatorFactory and hands
 * it to the module's provideGameCoordinator, whose result becomes the binding.
 */
package com.oblatro.lines.game.onelinedots;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneLineDotsDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public OneLineDotsDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static OneLineDotsDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new OneLineDotsDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // The module is reached through its INSTANCE field rather than a passed-in module object, so
    // this factory holds no module. A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(OneLineDotsDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
