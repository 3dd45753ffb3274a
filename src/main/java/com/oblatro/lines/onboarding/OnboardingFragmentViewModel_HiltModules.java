package com.oblatro.lines.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingFragmentViewModel_HiltModules {
  private OnboardingFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.onboarding.OnboardingFragmentViewModel")
    public abstract ViewModel binds(OnboardingFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this view model's name to the key set that parallels the BindsModule map.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.onboarding.OnboardingFragmentViewModel";
    }
  }
}
