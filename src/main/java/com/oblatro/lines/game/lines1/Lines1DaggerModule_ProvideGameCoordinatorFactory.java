/*
 * Supplies the lines1 GameCoordinator by handing an injected GameCoordinatorFactory to the
 * module's provideGameCoordinator method. Every get() resolves the factory again and asks the
 * module afresh, and a null result from the module is rejected with an exception.
 */
package com.oblatro.lines.game.lines1;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Lines1DaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
    private final Provider<GameCoordinatorFactory> factoryProvider;

    public Lines1DaggerModule_ProvideGameCoordinatorFactory(Provider<GameCoordinatorFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override // javax.inject.Provider
    public GameCoordinator get() {
        return provideGameCoordinator(this.factoryProvider.get());
    }

    public static Lines1DaggerModule_ProvideGameCoordinatorFactory create(Provider<GameCoordinatorFactory> factoryProvider) {
        return new Lines1DaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
    }

    public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
        // The module receives the factory as its input, and a null coordinator from it throws
        // rather than being returned.
        return Preconditions.checkNotNullFromProvides(Lines1DaggerModule.INSTANCE.provideGameCoordinator(factory));
    }
}
