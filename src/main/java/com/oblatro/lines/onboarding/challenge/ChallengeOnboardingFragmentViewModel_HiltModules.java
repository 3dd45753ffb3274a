/*
 * Registers ChallengeOnboardingFragmentViewModel with Hilt's view-model lookup through two Dagger
 * modules, both keyed by the view-model class. KeyModule adds that class to the key set of Hilt
 * view models, and BindsModule maps the same key to the concrete view model exposed as a
 * ViewModel.
 */
package com.oblatro.lines.onboarding.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChallengeOnboardingFragmentViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChallengeOnboardingFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true; the entry exists so its class key joins the key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChallengeOnboardingFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengeOnboardingFragmentViewModel vm);
  }

  private ChallengeOnboardingFragmentViewModel_HiltModules() {
  }
}
