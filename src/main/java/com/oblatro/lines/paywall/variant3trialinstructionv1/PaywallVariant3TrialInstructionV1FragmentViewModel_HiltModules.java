/*
 * Registers the view model with Hilt's view-model map, keyed lazily by its class. BindsModule
 * contributes the instance binding under that key, and KeyModule contributes the same class key to
 * the @HiltViewModelMap.KeySet set, so the key set and the instance map line up.
 */
package com.oblatro.lines.paywall.variant3trialinstructionv1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules {
  private PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaywallVariant3TrialInstructionV1FragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaywallVariant3TrialInstructionV1FragmentViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaywallVariant3TrialInstructionV1FragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is that the key is present in the set.
      return true;
    }
  }
}
