package com.oblatro.lines.game.sequence;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SequenceGameplayFragmentViewModel_HiltModules {
    private SequenceGameplayFragmentViewModel_HiltModules() {
    }

    /**
     * Adds the view model's class name to the set of keys Hilt uses to know which view models it
     * may inject.
     */
    @dagger.Module
    public static final class KeyModule {
        @Provides
        @IntoSet
        public static String provide() {
            // Must equal the StringKey below exactly, or the lookup by name fails.
            return "com.oblatro.lines.game.sequence.SequenceGameplayFragmentViewModel";
        }

        private KeyModule() {
        }
    }

    @dagger.Module
    public abstract static class BindsModule {
        /**
         * Registers the view model in the map under its fully qualified class name.
         */
        @Binds
        @IntoMap
        @StringKey("com.oblatro.lines.game.sequence.SequenceGameplayFragmentViewModel")
        public abstract ViewModel binds(SequenceGameplayFragmentViewModel viewModel);

        private BindsModule() {
        }
    }
}
