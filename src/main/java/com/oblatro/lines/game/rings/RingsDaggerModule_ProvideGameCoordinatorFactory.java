/*
 * Supplies the GameCoordinator binding by fetching a GameCoordinatorFactory from its Provider and
 * passing it to RingsDaggerModule.INSTANCE.provideGameCoordinator.
 */
package com.oblatro.lines.game.rings;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RingsDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public RingsDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    // Nothing is cached here: each get call asks factoryProvider again and returns whatever the
    // module builds from it.
    return provideGameCoordinator(factoryProvider.get());
  }

  public static RingsDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new RingsDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // A null from the module method fails fast with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(RingsDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
