/*
 * Supplies the drawing-calculation GameDescription, which the module builds without dependencies,
 * so one shared factory object is enough.
 */
package com.oblatro.lines.game.drawingcalculation;

import com.oblatro.lines.game.base.GameDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawingCalculationDaggerModule_ProvideGameDescriptionFactory implements Factory<GameDescription> {
    @Override
    public GameDescription get() {
        return provideGameDescription();
    }

    /**
     * Initialized on the first create() call, and JVM class initialization makes this single
     * instance thread-safe.
     */
    private static final class InstanceHolder {
        private static final DrawingCalculationDaggerModule_ProvideGameDescriptionFactory INSTANCE = new DrawingCalculationDaggerModule_ProvideGameDescriptionFactory();
    }

    public static DrawingCalculationDaggerModule_ProvideGameDescriptionFactory create() {
        return DrawingCalculationDaggerModule_ProvideGameDescriptionFactory.InstanceHolder.INSTANCE;
    }

    public static GameDescription provideGameDescription() {
        // Asks the module again on every call; any reuse of one description is up to the module.
        return Preconditions.checkNotNullFromProvides(DrawingCalculationDaggerModule.INSTANCE.provideGameDescription());
    }
}
