/*
 * Produces the game's GameCoordinator by asking the singleton MemoryEclipseDaggerModule.INSTANCE
 * to build one from a GameCoordinatorFactory fetched on each get().
 */
package com.oblatro.lines.game.memoryeclipse;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemoryEclipseDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public MemoryEclipseDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static MemoryEclipseDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new MemoryEclipseDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // The module decides how the factory is used; this call only adds the non-null check, so a
    // null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MemoryEclipseDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
