/*
 * Declares two Dagger modules that register Clever1OnboardingFragmentViewModel with Hilt's
 * view-model lookup under the same lazy class key. BindsModule puts the view model into the map as
 * a ViewModel, and KeyModule adds the same key to Hilt's key set.
 */
package com.oblatro.lines.onboarding.clever1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Clever1OnboardingFragmentViewModel_HiltModules {
  private Clever1OnboardingFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here must match KeyModule's key so that both entries name the same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(Clever1OnboardingFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Clever1OnboardingFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Clever1OnboardingFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries meaning here, and the constant true just marks the key as
      // present.
      return true;
    }
  }
}
