/*
 * Supplies the sequence game's GameDescription, which needs no inputs. get() delegates straight to
 * the module, so this class keeps no per-instance state and one shared instance is enough.
 */
package com.oblatro.lines.game.sequence;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SequenceDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {

    /**
     * Holder idiom: the JVM initializes INSTANCE only when create() first touches this class, and
     * class initialization makes that a single instance even across threads.
     */
    private static final class InstanceHolder {
        private static final SequenceDaggerModule_ProvideGameDescriptionFactory INSTANCE = new SequenceDaggerModule_ProvideGameDescriptionFactory();
    }

    @Override // javax.inject.Provider
    public GameDescription get() {
        return provideGameDescription();
    }

    public static SequenceDaggerModule_ProvideGameDescriptionFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GameDescription provideGameDescription() {
        return Preconditions.checkNotNullFromProvides(SequenceDaggerModule.INSTANCE.provideGameDescription());
    }
}
