/*
 * Supplies the sequence game's GameCoordinator. get() takes a GameCoordinatorFactory from the
 * injected provider and passes it to SequenceDaggerModule.INSTANCE.provideGameCoordinator. The
 * result is checked so that a null from the module fails immediately instead of later.
 */
package com.oblatro.lines.game.sequence;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SequenceDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
    private final Provider<GameCoordinatorFactory> factoryProvider;

    public SequenceDaggerModule_ProvideGameCoordinatorFactory(Provider<GameCoordinatorFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override // javax.inject.Provider
    public GameCoordinator get() {
        return provideGameCoordinator(this.factoryProvider.get());
    }

    public static SequenceDaggerModule_ProvideGameCoordinatorFactory create(Provider<GameCoordinatorFactory> factoryProvider) {
        return new SequenceDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
    }

    /**
     * This static path is the one get() uses, so any change made here affects both callers.
     */
    public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
        return Preconditions.checkNotNullFromProvides(SequenceDaggerModule.INSTANCE.provideGameCoordinator(factory));
    }
}
