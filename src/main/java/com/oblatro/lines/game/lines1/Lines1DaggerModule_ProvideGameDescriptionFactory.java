/*
 * Supplies the lines1 GameDescription straight from the module; with no dependencies, a single
 * shared factory instance serves every caller.
 */
package com.oblatro.lines.game.lines1;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines1DaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
    @Override // javax.inject.Provider
    public GameDescription get() {
        return provideGameDescription();
    }

    public static Lines1DaggerModule_ProvideGameDescriptionFactory create() {
        // Always returns the one holder instance instead of allocating a new factory.
        return InstanceHolder.INSTANCE;
    }

    public static GameDescription provideGameDescription() {
        return Preconditions.checkNotNullFromProvides(Lines1DaggerModule.INSTANCE.provideGameDescription());
    }

    /**
     * The holder class is initialized on its first access, so the shared instance is created only
     * when create() is first called.
     */
    private static final class InstanceHolder {
        private static final Lines1DaggerModule_ProvideGameDescriptionFactory INSTANCE = new Lines1DaggerModule_ProvideGameDescriptionFactory();
    }
}
