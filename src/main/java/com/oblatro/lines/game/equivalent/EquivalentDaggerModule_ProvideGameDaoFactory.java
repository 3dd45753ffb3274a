/*
 * Dagger factory that obtains the GameDao by passing a LocalDatabaseGameDaoFactory to
 * EquivalentDaggerModule.INSTANCE.provideGameDao. Each get pulls the factory from its provider and
 * forwards it to the module. The returned DAO is null-checked before it reaches the graph.
 */
package com.oblatro.lines.game.equivalent;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EquivalentDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public EquivalentDaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    return provideGameDao(factoryProvider.get());
  }

  public static EquivalentDaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new EquivalentDaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  // Static path for callers that already hold a LocalDatabaseGameDaoFactory; it applies the same
  // null check.
  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    return Preconditions.checkNotNullFromProvides(EquivalentDaggerModule.INSTANCE.provideGameDao(factory));
  }
}
