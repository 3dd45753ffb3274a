/*
 * Supplies the sequence game's GameDao. get() fetches a LocalDatabaseGameDaoFactory and passes it
 * to SequenceDaggerModule.INSTANCE.provideGameDao, which builds the DAO.
 * Preconditions.checkNotNullFromProvides then rejects a null result.
 */
package com.oblatro.lines.game.sequence;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SequenceDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
    private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

    public SequenceDaggerModule_ProvideGameDaoFactory(Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override // javax.inject.Provider
    public GameDao get() {
        return provideGameDao(this.factoryProvider.get());
    }

    public static SequenceDaggerModule_ProvideGameDaoFactory create(Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
        return new SequenceDaggerModule_ProvideGameDaoFactory(factoryProvider);
    }

    /**
     * A new factory value is requested from the Provider on each get(), not cached in this class.
     */
    public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
        return Preconditions.checkNotNullFromProvides(SequenceDaggerModule.INSTANCE.provideGameDao(factory));
    }
}
