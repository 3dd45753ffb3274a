/*
 * Supplies the lines1 GameDao by handing an injected LocalDatabaseGameDaoFactory to the module's
 * provideGameDao method. Each get() resolves the factory and asks the module again, and a null
 * result throws instead of being returned.
 */
package com.oblatro.lines.game.lines1;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Lines1DaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
    private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

    public Lines1DaggerModule_ProvideGameDaoFactory(Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override // javax.inject.Provider
    public GameDao get() {
        return provideGameDao(this.factoryProvider.get());
    }

    public static Lines1DaggerModule_ProvideGameDaoFactory create(Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
        return new Lines1DaggerModule_ProvideGameDaoFactory(factoryProvider);
    }

    public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
        // Wraps the module result in a non-null check, so a null DAO fails at this point.
        return Preconditions.checkNotNullFromProvides(Lines1DaggerModule.INSTANCE.provideGameDao(factory));
    }
}
