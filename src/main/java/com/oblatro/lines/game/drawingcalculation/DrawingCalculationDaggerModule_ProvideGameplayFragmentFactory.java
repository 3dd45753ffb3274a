/*
 * Supplies the drawing-calculation gameplay Fragment from a module method that takes no
 * dependencies, using one shared factory object.
 */
package com.oblatro.lines.game.drawingcalculation;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawingCalculationDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
    @Override
    public Fragment get() {
        return provideGameplayFragment();
    }

    private static final class InstanceHolder {
        private static final DrawingCalculationDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new DrawingCalculationDaggerModule_ProvideGameplayFragmentFactory();
    }

    public static DrawingCalculationDaggerModule_ProvideGameplayFragmentFactory create() {
        return DrawingCalculationDaggerModule_ProvideGameplayFragmentFactory.InstanceHolder.INSTANCE;
    }

    public static Fragment provideGameplayFragment() {
        // The result is typed only as Fragment, so callers see no game-specific API; a null from
        // the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(DrawingCalculationDaggerModule.INSTANCE.provideGameplayFragment());
    }
}
