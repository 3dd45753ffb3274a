package com.oblatro.lines.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingIntroFragmentViewModel_HiltModules {
  private OnboardingIntroFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.oblatro.lines.onboarding.OnboardingIntroFragmentViewModel")
    public abstract ViewModel binds(OnboardingIntroFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts this view model's key into the shared string set, paired with the map binding above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.oblatro.lines.onboarding.OnboardingIntroFragmentViewModel";
    }
  }
}
