/*
 * Declares two Dagger modules that register OnboardingFragmentViewModel with Hilt under one class
 * key. BindsModule adds the view model to Hilt's ViewModel map. KeyModule adds a true entry to the
 * matching key set, which marks the class as a Hilt view model.
 */
package com.oblatro.lines.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardingFragmentViewModel_HiltModules {
  private OnboardingFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
