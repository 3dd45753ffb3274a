/*
 * Registers StaticOnboardingFragmentViewModel for Hilt through two Dagger modules that use the
 * same class key. KeyModule enters the class in the view model key set, and BindsModule maps that
 * key to the instance as a ViewModel.
 */
package com.oblatro.lines.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StaticOnboardingFragmentViewModel_HiltModules {
  private StaticOnboardingFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StaticOnboardingFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used by the key set; the value is the constant true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds reuses the view model's existing binding for construction, and LazyClassKey keeps the
     * class unloaded until the key is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StaticOnboardingFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StaticOnboardingFragmentViewModel vm);
  }
}
