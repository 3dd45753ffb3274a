/*
 * Dagger factory that obtains a GameCoordinator by handing a GameCoordinatorFactory to
 * EquivalentDaggerModule.INSTANCE.provideGameCoordinator. On each get, the factory is pulled from
 * its provider first and then passed to the module. The returned coordinator is null-checked, so a
 * null result fails at injection time instead of later.
 */
package com.oblatro.lines.game.equivalent;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EquivalentDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public EquivalentDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static EquivalentDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new EquivalentDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  // Callable without a provider when a GameCoordinatorFactory is already at hand.
  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    return Preconditions.checkNotNullFromProvides(EquivalentDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
