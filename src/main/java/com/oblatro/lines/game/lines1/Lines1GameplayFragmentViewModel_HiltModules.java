package com.oblatro.lines.game.lines1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class Lines1GameplayFragmentViewModel_HiltModules {
    private Lines1GameplayFragmentViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The map key must match exactly the string KeyModule provides, which is the class's full
         * name. Renaming or moving the class without updating both breaks the lookup.
         */
        @Binds
        @IntoMap
        @StringKey("com.oblatro.lines.game.lines1.Lines1GameplayFragmentViewModel")
        public abstract ViewModel binds(Lines1GameplayFragmentViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            // Keep this identical to the StringKey above.
            return "com.oblatro.lines.game.lines1.Lines1GameplayFragmentViewModel";
        }
    }
}
