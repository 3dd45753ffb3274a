/*
 * Registers DrawingCalculationGameplayFragmentViewModel with Hilt's view model lookup in two
 * parts. BindsModule, installed in the ViewModelComponent, binds the view model into the ViewModel
 * map, keyed by its class. KeyModule, installed in the ActivityRetainedComponent, adds the same
 * class key with the value true to the key set. Both parts must use the same key for the view
 * model to be found.
 */
package com.oblatro.lines.game.drawingcalculation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DrawingCalculationGameplayFragmentViewModel_HiltModules {
    @Module
    @InstallIn(ViewModelComponent.class)
    @OriginatingElement(
            topLevelClass = DrawingCalculationGameplayFragmentViewModel.class
    )
    public abstract static class BindsModule {
        /**
         * Never instantiated; only the abstract binding method is read.
         */
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(DrawingCalculationGameplayFragmentViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(DrawingCalculationGameplayFragmentViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    @OriginatingElement(
            topLevelClass = DrawingCalculationGameplayFragmentViewModel.class
    )
    public static final class KeyModule {
        /**
         * Never instantiated; only the static provide method is used.
         */
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(DrawingCalculationGameplayFragmentViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    /**
     * The outer class only groups the two modules and is never instantiated.
     */
    private DrawingCalculationGameplayFragmentViewModel_HiltModules() {
    }
}
