/*
 * Registers ChallengeHomeFragmentViewModel with Hilt through two Dagger modules. BindsModule
 * places the view model into the ViewModel map keyed by its class, and KeyModule adds that same
 * class key to Hilt's key set.
 */
package com.oblatro.lines.challenge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChallengeHomeFragmentViewModel_HiltModules {
  /**
   * The private constructor prevents instances, so the class only groups the nested modules.
   */
  private ChallengeHomeFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChallengeHomeFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengeHomeFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChallengeHomeFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
