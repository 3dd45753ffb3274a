package com.oblatro.lines.game.drawingcalculation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers the ViewModel with Hilt in two places. Its instance binding goes into a String-keyed
 * map, and its key goes into a set of known ViewModel keys.
 */
public final class DrawingCalculationGameplayFragmentViewModel_HiltModules {
    @Module
    @InstallIn(ViewModelComponent.class)
    @OriginatingElement(
            topLevelClass = DrawingCalculationGameplayFragmentViewModel.class
    )
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The map key must equal the string in KeyModule.provide(). If the class is renamed or
         * moved, both strings must change together or the lookup fails.
         */
        @Binds
        @IntoMap
        @StringKey("com.oblatro.lines.game.drawingcalculation.DrawingCalculationGameplayFragmentViewModel")
        public abstract ViewModel binds(DrawingCalculationGameplayFragmentViewModel vm);
    }

    /**
     * The key set lives in the activity-retained component while the map lives in the ViewModel
     * component.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    @OriginatingElement(
            topLevelClass = DrawingCalculationGameplayFragmentViewModel.class
    )
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.oblatro.lines.game.drawingcalculation.DrawingCalculationGameplayFragmentViewModel";
        }
    }

    private DrawingCalculationGameplayFragmentViewModel_HiltModules() {
    }
}
