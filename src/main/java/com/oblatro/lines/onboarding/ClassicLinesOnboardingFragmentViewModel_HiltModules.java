package com.oblatro.lines.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only holds the two nested modules. The private constructor prevents instantiation.
 */
public final class ClassicLinesOnboardingFragmentViewModel_HiltModules {
  private ClassicLinesOnboardingFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey below exactly, or the key set and the view model map disagree.
      return "com.oblatro.lines.onboarding.ClassicLinesOnboardingFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the string-keyed ViewModel map under its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.onboarding.ClassicLinesOnboardingFragmentViewModel")
    public abstract ViewModel binds(ClassicLinesOnboardingFragmentViewModel vm);
  }
}
