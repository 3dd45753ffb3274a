/*
 * Supplies EquationGenerator instances, which need no dependencies, so one factory object can be
 * shared.
 */
package com.oblatro.lines.game.calculation.engine;

import dagger.internal.Factory;

public final class EquationGenerator_Factory implements Factory<EquationGenerator> {
    @Override
    public EquationGenerator get() {
        // Each call still builds a new EquationGenerator; only the factory is shared.
        return newInstance();
    }

    /**
     * Initialized on the first create() call, and JVM class initialization runs this only once,
     * even across threads.
     */
    private static final class InstanceHolder {
        private static final EquationGenerator_Factory INSTANCE = new EquationGenerator_Factory();
    }

    public static EquationGenerator_Factory create() {
        return EquationGenerator_Factory.InstanceHolder.INSTANCE;
    }

    public static EquationGenerator newInstance() {
        return new EquationGenerator();
    }
}
