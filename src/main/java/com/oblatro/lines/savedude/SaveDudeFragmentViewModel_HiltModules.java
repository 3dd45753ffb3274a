package com.oblatro.lines.savedude;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SaveDudeFragmentViewModel_HiltModules {
    private SaveDudeFragmentViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * This map key must equal the string KeyModule adds to the set, both being the class's
         * fully qualified name; renaming the class means updating both.
         */
        @IntoMap
        @StringKey("com.oblatro.lines.savedude.SaveDudeFragmentViewModel")
        @Binds
        public abstract ViewModel binds(SaveDudeFragmentViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.oblatro.lines.savedude.SaveDudeFragmentViewModel";
        }
    }
}
