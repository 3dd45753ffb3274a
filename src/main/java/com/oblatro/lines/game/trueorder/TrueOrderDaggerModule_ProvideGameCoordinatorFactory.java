/*
 * Supplies the GameCoordinator for the true-order game by fetching a GameCoordinatorFactory from
 * its provider and handing it to TrueOrderDaggerModule.INSTANCE.provideGameCoordinator. The module
 * is reached through its single INSTANCE, not through a field of this class. Every result passes
 * Dagger's non-null check, which throws NullPointerException if the module method returns null.
 */
package com.oblatro.lines.game.trueorder;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrueOrderDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public TrueOrderDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    // The module method runs again on every get(), so whether callers share one coordinator
    // depends on that method and the scoping of this binding.
    return provideGameCoordinator(factoryProvider.get());
  }

  public static TrueOrderDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new TrueOrderDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    return Preconditions.checkNotNullFromProvides(TrueOrderDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
