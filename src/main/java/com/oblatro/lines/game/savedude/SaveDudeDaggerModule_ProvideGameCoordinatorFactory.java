/*
 * Dagger factory that obtains this module's GameCoordinator. get() resolves a
 * GameCoordinatorFactory, hands it to provideGameCoordinator on the SaveDudeDaggerModule
 * singleton, and null-checks the result.
 */
package com.oblatro.lines.game.savedude;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public SaveDudeDaggerModule_ProvideGameCoordinatorFactory(
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameCoordinator get() {
    return provideGameCoordinator(factoryProvider.get());
  }

  public static SaveDudeDaggerModule_ProvideGameCoordinatorFactory create(
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new SaveDudeDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
  }

  public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
    // The module method decides how the factory is used; this class adds only the non-null check,
    // which throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(SaveDudeDaggerModule.INSTANCE.provideGameCoordinator(factory));
  }
}
