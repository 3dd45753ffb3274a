/*
 * Registers CloseChallengeDialogFragmentViewModel with Hilt's ViewModel support through two Dagger
 * modules: BindsModule places the view model into the Hilt ViewModel map under its class key, and
 * KeyModule adds that same class key to the key set, which marks the type as one Hilt may create.
 */
package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CloseChallengeDialogFragmentViewModel_HiltModules {
  private CloseChallengeDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CloseChallengeDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CloseChallengeDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CloseChallengeDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
