package com.oblatro.lines.onboarding.clever1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class Clever1OnboardingFragmentViewModel_HiltModules {
  private Clever1OnboardingFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the string-keyed ViewModel map. The key must equal the string
     * returned by KeyModule.provide, or the lookup finds no entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.onboarding.clever1.Clever1OnboardingFragmentViewModel")
    public abstract ViewModel binds(Clever1OnboardingFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to a set of strings. If the class is renamed or moved, change
     * both strings together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.onboarding.clever1.Clever1OnboardingFragmentViewModel";
    }
  }
}
