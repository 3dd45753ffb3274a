/*
 * Registers the onboarding paywall view model with Hilt through two map entries, both keyed lazily
 * by its class name. BindsModule maps that key to the instance Dagger builds. KeyModule adds the
 * same key to the set of classes Hilt treats as its view models.
 */
package com.oblatro.lines.paywall.variant1onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaywallVariant1OnboardingFragmentViewModel_HiltModules {
  private PaywallVariant1OnboardingFragmentViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaywallVariant1OnboardingFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaywallVariant1OnboardingFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaywallVariant1OnboardingFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
