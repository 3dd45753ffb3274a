/*
 * Registers ProfileFragmentViewModel with Hilt's view-model map. BindsModule maps its class key to
 * the instance, and KeyModule puts the same key into the key set that marks the view model as
 * available.
 */
package com.oblatro.lines.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileFragmentViewModel_HiltModules {
  private ProfileFragmentViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ProfileFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileFragmentViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ProfileFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the map entry matters, so the value is a fixed true.
      return true;
    }
  }
}
