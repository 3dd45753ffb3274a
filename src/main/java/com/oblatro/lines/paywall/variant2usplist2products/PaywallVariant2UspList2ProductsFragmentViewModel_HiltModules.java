/*
 * Registers PaywallVariant2UspList2ProductsFragmentViewModel with Hilt's view model maps.
 * BindsModule puts the instance binding into the map keyed by its class, and KeyModule adds that
 * class to the key set with a true marker.
 */
package com.oblatro.lines.paywall.variant2usplist2products;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules {
  /**
   * Private constructors here and in both modules keep these holders from being instantiated,
   * because Dagger reads only their annotated methods.
   */
  private PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @LazyClassKey(PaywallVariant2UspList2ProductsFragmentViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(
        PaywallVariant2UspList2ProductsFragmentViewModel paywallVariant2UspList2ProductsFragmentViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @LazyClassKey(PaywallVariant2UspList2ProductsFragmentViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
