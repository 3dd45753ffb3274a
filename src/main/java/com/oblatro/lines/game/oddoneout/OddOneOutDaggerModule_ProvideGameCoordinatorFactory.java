/*
 * Supplies a GameCoordinator by passing a GameCoordinatorFactory to
 * OddOneOutDaggerModule.INSTANCE.provideGameCoordinator. The factory dependency is resolved from
 * its provider on each get() call. The module's result is checked for null before it is returned.
 */
package com.oblatro.lines.game.oddoneout;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OddOneOutDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public OddOneOutDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static OddOneOutDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new OddOneOutDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // A null from the module method fails here with NullPointerException rather than reaching
    // later code.
    return Preconditions.checkNotNullFromProvides(OddOneOutDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
