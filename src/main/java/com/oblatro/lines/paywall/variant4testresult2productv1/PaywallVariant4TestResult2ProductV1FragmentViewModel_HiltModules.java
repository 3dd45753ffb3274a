/*
 * Registers the view model with Hilt's view model lookup. BindsModule adds it to the
 * HiltViewModelMap multibinding under a lazy class key. KeyModule adds the same key with the value
 * true to the key set. Both maps must use the identical class key for the lookup to succeed.
 */
package com.oblatro.lines.paywall.variant4testresult2productv1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules {
  private PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaywallVariant4TestResult2ProductV1FragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaywallVariant4TestResult2ProductV1FragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaywallVariant4TestResult2ProductV1FragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
