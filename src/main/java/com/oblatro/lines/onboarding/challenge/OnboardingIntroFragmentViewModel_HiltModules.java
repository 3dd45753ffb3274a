/*
 * Registers OnboardingIntroFragmentViewModel with Hilt's view model map. BindsModule binds the
 * class into the ViewModel map under its lazy class key. KeyModule adds the same key to the key
 * set, where the boolean value only marks that the key is present. The outer class and both nested
 * modules have private constructors, so none of them is instantiated.
 */
package com.oblatro.lines.onboarding.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardingIntroFragmentViewModel_HiltModules {
  private OnboardingIntroFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingIntroFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingIntroFragmentViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingIntroFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
